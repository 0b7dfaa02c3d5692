package cashier.property;

/**
 * Names the logger that LivestockTreatmentPrint writes to when serverName.txt is missing.
 */
public class InvoicePDF {
}
