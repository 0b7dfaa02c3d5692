/*
 * Runs each of the five reports through its own writeJTable2PDF with a small table, then opens the
 * written PDF with iText's reader, extracts the text of every page and checks that the expected
 * pieces appear. Each test records its output file in written when it locates it, and deletePdfs
 * removes those files after the test, whether the checks passed or not. Locating a file needs
 * serverName.txt, and the checks need company.properties, both in the working directory the
 * reports read from.
 */
package Classes;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cashier.property.LivestockTreatmentPrint;
import cashier.property.Table2PDF;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Test;

/**
 * Prints each report through its own class, as the screens do, and reads the written PDF back.
 */
public class ReportsTest {

    /**
     * JUnit creates a new instance for each test method, so this list only ever holds the current
     * test's files.
     */
    private final List<File> written = new ArrayList<File>();

    @After
    public void deletePdfs() {
        for (File pdf : written) {
            // The result of delete is ignored, so a file that was never written does not fail the
            // cleanup.
            pdf.delete();
        }
    }

    /** The file that the reports write for this customer ID, under the Ledger path. */
    private File ledgerFile(String custId) throws IOException {
        // Read again on each call rather than kept; if serverName.txt is missing, the
        // FileNotFoundException fails the test.
        Scanner inFile = new Scanner(new FileReader("serverName.txt"));
        File pdf = new File("\\\\" + inFile.next() + "\\Users\\Public\\Documents\\InvexDoc\\Ledger\\" + custId + ".pdf");
        inFile.close();
        // The file is recorded before any check runs, because ledgerFile is evaluated as an
        // argument of assertPrinted, so it is deleted even when an assertion fails.
        written.add(pdf);
        return pdf;
    }

    private static JTable table(Object[]... rows) {
        // Only the column count matters: the identifiers are an array of nulls sized from the
        // first row, so at least one row must be passed.
        return new JTable(new DefaultTableModel(rows, new Object[rows[0].length]));
    }

    /** Reads back the text of every page and checks that each expected piece is there. */
    private static void assertPrinted(File pdf, String... expected) throws IOException {
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        // iText numbers pages from 1; the text of all pages is joined, so a piece may appear on
        // any page.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        reader.close();
        Properties company = new Properties();
        FileReader companyFile = new FileReader("company.properties");
        company.load(companyFile);
        companyFile.close();
        // Every test also requires the company name from company.properties and the text Page 1,
        // so each report must print both in its header.
        assertTrue(text.toString(), text.indexOf(company.getProperty("compName")) >= 0);
        assertTrue(text.toString(), text.indexOf("Page 1") >= 0);
        for (String piece : expected) {
            // Matching is by plain substring, so a piece inside a longer value also passes; for
            // example, 100.00 would be found inside 1,100.00.
            assertTrue("missing \"" + piece + "\" in:\n" + text, text.indexOf(piece) >= 0);
        }
    }

    @Test
    public void inventoryReceivedPrintsSevenColumnsWithFormattedAmounts() throws IOException {
        new Inventory_Received().writeJTable2PDF(table(
                new Object[]{"FD-001", "Layer mash", 10, "bag", 1234.5, 12345.0, "01/12/2026"},
                new Object[]{"VT-002", "Newcastle vaccine", 2, "vial", 50, 100, "02/12/2026"}),
                "", "", "", "", "test-received", "12/12/2026", "", "12,445.00");
        // The double 1234.5 and the integer 50 are both expected with a thousands separator and
        // two decimals, as 1,234.50 and 50.00.
        assertPrinted(ledgerFile("test-received"), "Inventory Received", "Date Prepared: 12/12/2026",
                "FD-001", "Layer mash", "bag", "1,234.50", "12,345.00", "01/12/2026",
                "VT-002", "Newcastle vaccine", "vial", "50.00", "100.00", "02/12/2026", "#12,445.00");
    }

    @Test
    public void inventoryReceived1PrintsFiveColumnsWithFormattedAmount() throws IOException {
        new Inventory_Received1().writeJTable2PDF(table(
                new Object[]{"FD-001", "Layer mash", 10, "bag", 1234.5},
                new Object[]{"VT-002", "Newcastle vaccine", 2, "vial", 100}),
                "", "", "", "", "test-received1", "12/12/2026", "", "1,334.50");
        assertPrinted(ledgerFile("test-received1"), "Inventory Received", "Date Prepared: 12/12/2026",
                "FD-001", "Layer mash", "bag", "1,234.50", "VT-002", "Newcastle vaccine", "vial", "100.00",
                "#1,334.50");
    }

    @Test
    public void inventoryUsedPrintPrintsNineColumnsWithFormattedAmounts() throws IOException {
        new Inventory_UsedPrint().writeJTable2PDF(table(
                new Object[]{"FD-001", "Layer mash", 10, "bag", 1234.5, 12345.0, "01/12/2026", "08:15", "T-17"},
                new Object[]{"VT-002", "Newcastle vaccine", 2, "vial", 50, 100, "02/12/2026", "09:30", "T-18"}),
                "", "", "", "", "test-used", "12/12/2026", "", "12,445.00");
        // Quantity and unit are not checked here, but the time and transaction ID columns are.
        assertPrinted(ledgerFile("test-used"), "Inventory Used For Production", "Date Prepared: 12/12/2026",
                "FD-001", "Layer mash", "1,234.50", "12,345.00", "01/12/2026", "08:15", "T-17",
                "VT-002", "Newcastle vaccine", "50.00", "100.00", "02/12/2026", "09:30", "T-18", "#12,445.00");
    }

    @Test
    public void inventoryUsedPrint1PrintsFiveColumnsWithFormattedAmount() throws IOException {
        new Inventory_UsedPrint1().writeJTable2PDF(table(
                new Object[]{"FD-001", "Layer mash", 10, "bag", 1234.5},
                new Object[]{"VT-002", "Newcastle vaccine", 2, "vial", 100}),
                "", "", "", "", "test-used1", "12/12/2026", "", "1,334.50");
        assertPrinted(ledgerFile("test-used1"), "Inventory Used For Production", "Date Prepared: 12/12/2026",
                "FD-001", "Layer mash", "bag", "1,234.50", "VT-002", "Newcastle vaccine", "vial", "100.00",
                "#1,334.50");
    }

    @Test
    public void livestockTreatmentPrintsCareReportForCustomer() throws IOException {
        new LivestockTreatmentPrint().writeJTable2PDF(table(
                new Object[]{"01/12/2026", "Cow 14", "Limping", "Hoof trim", "Recheck", "45.00", "Ada"},
                new Object[]{"03/12/2026", "Goat 3", "Cough", "Antibiotic", "Isolated", "30.00", "Ben"}),
                "", "75.00", "", "", "test-livestock", "December 2026", "Okafor Farms");
        // The period and customer lines come from the last two arguments.
        assertPrinted(ledgerFile("test-livestock"), "Customer - Livestock Care Report",
                "Period: December 2026", "Customer: Okafor Farms",
                "Cow 14", "Limping", "Hoof trim", "Recheck", "45.00", "Ada",
                "Goat 3", "Cough", "Antibiotic", "Isolated", "30.00", "Ben", "Total Amount", "75.00");
    }

    @Test
    public void table2PdfPrintsCustomerLedger() throws IOException {
        new Table2PDF().writeJTable2PDF(table(
                new Object[]{"01/12/2026", "Layer mash", "1,200.00", "0.00", "1,200.00"},
                new Object[]{"05/12/2026", "Payment", "0.00", "700.00", "500.00"}),
                "01/12/2026..12/12/2026", "1,200.00", "700.00", "500.00", "test-ledger", "", "Okafor Farms");
        // Each summary row is expected as its label and value joined by a space, as in Total Debit
        // 1,200.00; the unused seventh argument is passed empty.
        assertPrinted(ledgerFile("test-ledger"), "Customer Ledger", "Period: 01/12/2026..12/12/2026",
                "Customer: Okafor Farms", "01/12/2026", "Layer mash", "1,200.00", "05/12/2026", "Payment",
                "700.00", "500.00", "Total Debit 1,200.00", "Total Credit 700.00", "Balance 500.00");
    }

    @Test
    public void textAmountIsSwallowedAndLeavesNoReadablePdf() throws IOException {
        // Column 4 holds the String 1234.5 where the other tests pass a number, and the call is
        // expected to return without throwing.
        new Inventory_Received().writeJTable2PDF(table(
                new Object[]{"FD-001", "Layer mash", 10, "bag", "1234.5", 12345.0, "01/12/2026"}),
                "", "", "", "", "test-bad-amount", "12/12/2026", "", "12,345.00");
        File pdf = ledgerFile("test-bad-amount");
        assertTrue(pdf.exists());
        try {
            // Opening the file must throw IOException; reaching fail means a complete PDF was
            // written.
            new PdfReader(pdf.getPath()).close();
            fail("a report abandoned at its rows must not leave a readable PDF");
        } catch (IOException expected) {
            // the header written at open() is all there is
        }
    }
}
