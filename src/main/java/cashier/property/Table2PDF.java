package cashier.property;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import core.CompSession;

import java.awt.Desktop;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;

/**
 * Prints a customer's ledger: the entries of a five-column JTable (date, description, debit,
 * credit, balance) under the company header, with the period, the customer and a summary of the
 * totals as passed. Written to the same Ledger share as the other reports and opened with the
 * desktop's default viewer.
 */
public class Table2PDF {

    /**
     * Although named 8, italic8, bold8 and norm8 are all 10 point; only bold12 and bold14 match
     * their names.
     */
    private static Font italic8 = new Font(Font.FontFamily.TIMES_ROMAN, 10,
            Font.ITALIC, BaseColor.BLACK);
    private static Font bold8 = new Font(Font.FontFamily.TIMES_ROMAN, 10,
            Font.BOLD, BaseColor.BLACK);
    private static Font norm8 = new Font(Font.FontFamily.TIMES_ROMAN, 10,
            Font.NORMAL, BaseColor.BLACK);
    private static Font bold12 = new Font(Font.FontFamily.TIMES_ROMAN, 12,
            Font.BOLD, BaseColor.BLACK);
    private static Font bold14 = new Font(Font.FontFamily.TIMES_ROMAN, 14,
            Font.BOLD, BaseColor.BLACK);

    String serverName;
    CompSession compSession;

    /**
     * Reads the server host name once from serverName.txt in the working directory, as the other
     * reports do.
     */
    public Table2PDF() {
        // Only the first whitespace-delimited token is read, so a host name cannot contain spaces.
        // A missing file is logged and leaves serverName null. An empty file throws
        // NoSuchElementException out of the constructor, since only FileNotFoundException is
        // caught.
        try (Scanner inFile = new Scanner(new FileReader("serverName.txt"))) {
            serverName = inFile.next();
        } catch (FileNotFoundException ex) {
            Logger.getLogger(InvoicePDF.class.getName()).log(Level.SEVERE, null, ex);
        }
        // company.properties is read again for every Table2PDF, so edits to it show up in the next
        // ledger.
        compSession = new CompSession();
    }

    /**
     * LedgerPeriod is not used. Columns 0 to 4 of source_table are printed as given, and the
     * totals are printed as passed; any failure is printed, not rethrown.
     */
    public void writeJTable2PDF(JTable source_table, String period, String trans_amt, String crd_amt, String balance,
            String CustID, String LedgerPeriod, String CustName) {
        // An exception after document.open() skips close(), which leaves a file on the share that
        // is not a readable PDF.
        try {
            Document document = new Document();
            // A4 portrait: width is given before height.
            document.setPageSize(new Rectangle(PageSize.A4.getWidth(), PageSize.A4.getHeight()));

            // One file per customer ID on the host's Public Documents share; a second ledger for
            // the same ID overwrites the first.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream("\\\\" + serverName + "\\Users\\Public\\"
                    + "Documents\\InvexDoc\\Ledger\\" + CustID + ".pdf"));
            document.open();

            // The print date comes from the local clock, day first.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            // Two-column header grid: each pair of addCell calls is one row.
            PdfPTable top = new PdfPTable(2);
            top.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            top.setWidthPercentage(100);
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            // The empty left cell leaves the date alone on the right of the first row.
            top.addCell(new Paragraph(""));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            top.addCell(new Paragraph(sdf.format(new Date()), norm8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph("" + compSession.getCompName() + "", bold14));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            // This is evaluated while the table is built, before anything is added, so it reads
            // Page 1. The header is added once and is not repeated on later pages.
            top.addCell(new Paragraph("Page " + writer.getPageNumber(), norm8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            // A key missing from company.properties prints as the word null, because string
            // concatenation turns null into "null".
            top.addCell(new Paragraph("" + compSession.getAddress() + " " + compSession.getAddress1() + "", norm8));
            // Pads the address row to two cells.
            top.addCell(new Paragraph("", norm8));
            // Blank spacer row.
            top.addCell(new Paragraph(" ", italic8));
            top.addCell(new Paragraph(" ", italic8));
            top.addCell(new Paragraph("Customer Ledger", bold8));
            top.addCell(new Paragraph(" ", italic8));
            top.addCell(new Paragraph("Period: " + period, italic8));
            top.addCell(new Paragraph(" "));
            top.addCell(new Paragraph("Customer: " + CustName, norm8));
            // Keeps the cell count even, because PdfPTable does not print a last row that is
            // incomplete.
            top.addCell(new Paragraph(" "));

            // Five fixed columns, so a source table with no columns still prints the headings.
            PdfPTable info_table = new PdfPTable(5);
            // The relative widths sum to 85. Description gets 30/85, about 35% of the page, and
            // each amount gets 15/85, about 18%. The array must have five entries to match the
            // columns.
            int[] sizes = {10, 30, 15, 15, 15};
            info_table.setWidths(sizes);
            info_table.setWidthPercentage(100);
            // Entries print without borders.
            info_table.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            info_table.addCell(new Paragraph("Date", bold8));
            info_table.addCell(new Paragraph("Description", bold8));
            info_table.addCell(new Paragraph("Debit", bold8));
            info_table.addCell(new Paragraph("Credit", bold8));
            info_table.addCell(new Paragraph("Balance", bold8));

            //fill the table with information
            for (int i = 0; i < source_table.getRowCount(); ++i) {
                // getRowCount and getValueAt use view indexes, so rows print in the table's
                // current sort and filter and columns in their on-screen order. An empty cell
                // prints as null.
                info_table.addCell(new Paragraph("" + source_table.getValueAt(i, 0) + "", norm8));
                info_table.addCell(new Paragraph("" + source_table.getValueAt(i, 1) + "", norm8));
                info_table.addCell(new Paragraph("" + source_table.getValueAt(i, 2) + "", norm8));
                info_table.addCell(new Paragraph("" + source_table.getValueAt(i, 3) + "", norm8));
                info_table.addCell(new Paragraph("" + source_table.getValueAt(i, 4) + "", norm8));
            }
            // One blank row of five cells separating the entries from the summary.
            for (int i = 0; i < 5; ++i) {
                info_table.addCell(new Paragraph("", bold8));
            }

            // The totals are printed as passed; they are not recomputed from the rows.
            PdfPTable summary = new PdfPTable(2);
            // The summary occupies the right 40% of the page width.
            summary.setWidthPercentage(40);
            summary.setHorizontalAlignment(Element.ALIGN_RIGHT);
            summary.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            summary.addCell(new Paragraph("Summary", bold12));
            summary.addCell(new Paragraph("", bold8));
            // Only cells added from here on are boxed, so the Summary heading row stays
            // borderless.
            summary.getDefaultCell().setBorder(Rectangle.BOX);
            summary.addCell(new Paragraph("Total Debit", bold8));
            summary.addCell(new Paragraph(trans_amt, bold8));
            summary.addCell(new Paragraph("Total Credit", bold8));
            summary.addCell(new Paragraph(crd_amt, bold8));
            summary.addCell(new Paragraph("Balance", bold8));
            summary.addCell(new Paragraph(balance, bold8));

            // Tables appear on the page in the order they are added: header, entries, summary.
            document.add(top);
            document.add(info_table);
            document.add(summary);
            // The document is closed before the viewer is asked to open it, so the viewer gets a
            // complete file.
            document.close();

            try {
                System.out.println("printing ledger");
                // Must match the path given to PdfWriter above.
                Desktop.getDesktop().open(new File("\\\\" + serverName + "\\Users\\Public\\"
                        + "Documents\\InvexDoc\\Ledger\\" + CustID + ".pdf"));
            } catch (IOException e) {
                // A viewer failure leaves the written PDF in place.
                e.printStackTrace();
            }
        } catch (Exception e) {
            // This also catches Desktop failing where no desktop is available; nothing reaches the
            // caller.
            e.printStackTrace();
        }
    }
}
