/*
 * Builds a two-row JTable in each report's own column layout and calls that report's
 * writeJTable2PDF once, giving each a different ID in the fifth argument, which the tests use as
 * the name of the written PDF. The five calls run in order in one process with no shared state
 * between them, so one failing report does not stop the rest.
 */
package example;

import Classes.Inventory_Received;
import Classes.Inventory_Received1;
import Classes.Inventory_UsedPrint;
import Classes.Inventory_UsedPrint1;

import cashier.property.LivestockTreatmentPrint;

import javax.swing.JTable;

/**
 * Example: fills a two-row JTable in each report's column layout, as the back-office screens do,
 * and prints each of the five reports once, one customer ID each.
 */
public class PrintReports {

    public static void main(String[] args) {
        // Column names for the seven-column report only; every other call passes its own array.
        String[] inventory = {"Item Code", "Description", "Quantity", "Unit", "Unit Cost", "Amount", "Date Log"};

        // The amounts mix Double and Integer values; the tests expect both to print in money form,
        // and the last argument to print after a # sign.
        new Inventory_Received().writeJTable2PDF(new JTable(new Object[][]{
            {"FD-001", "Layer mash", 10, "bag", 1234.5, 12345.0, "01/12/2026"},
            {"VT-002", "Newcastle vaccine", 2, "vial", 50, 100, "02/12/2026"}}, inventory),
                "", "", "", "", "example-received", "12/12/2026", "", "12,445.00");

        new Inventory_Received1().writeJTable2PDF(new JTable(new Object[][]{
            {"FD-001", "Layer mash", 10, "bag", 12345.0},
            {"VT-002", "Newcastle vaccine", 2, "vial", 100}}, new String[]{"Item Code", "Description", "Quantity", "Unit", "Amount"}),
                "", "", "", "", "example-received1", "12/12/2026", "", "12,445.00");

        // Nine columns: the seven above plus a time and a transaction ID.
        new Inventory_UsedPrint().writeJTable2PDF(new JTable(new Object[][]{
            {"FD-001", "Layer mash", 4, "bag", 1234.5, 4938.0, "05/12/2026", "08:15", "T-17"},
            {"VT-002", "Newcastle vaccine", 1, "vial", 50, 50, "06/12/2026", "09:30", "T-18"}},
                new String[]{"Item Code", "Description", "Quantity", "Unit", "Unit Cost", "Amount", "Date Log", "Time", "Trans ID"}),
                "", "", "", "", "example-used", "12/12/2026", "", "4,988.00");

        new Inventory_UsedPrint1().writeJTable2PDF(new JTable(new Object[][]{
            {"FD-001", "Layer mash", 4, "bag", 4938.0},
            {"VT-002", "Newcastle vaccine", 1, "vial", 50}}, new String[]{"Item Code", "Description", "Quantity", "Unit", "Amount"}),
                "", "", "", "", "example-used1", "12/12/2026", "", "4,988.00");

        // This report takes its arguments in a different order: the period and customer name come
        // last, and the tests expect the second argument beside Total Amount.
        new LivestockTreatmentPrint().writeJTable2PDF(new JTable(new Object[][]{
            {"01/12/2026", "Cow 14", "Limping", "Hoof trim", "Recheck in a week", "45.00", "Ada"},
            {"03/12/2026", "Goat 3", "Cough", "Antibiotic", "Isolated", "30.00", "Ben"}},
                new String[]{"Date", "Livestock", "Presenting Complain", "Treatment", "Remark", "Amount", "Posted by"}),
                "", "75.00", "", "", "example-livestock", "December 2026", "Okafor Farms");
    }
}
