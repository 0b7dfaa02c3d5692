/*
 * Renders the rows of a Swing JTable as an A4 PDF report titled "Inventory Received", saves it as
 * a per-customer file on a network share and opens it in the desktop viewer. The constructor must
 * run first, because it reads the server name from serverName.txt and creates the CompSession that
 * supplies the company name and address lines. writeJTable2PDF then builds three iText tables in
 * this order: a borderless two-column header, a seven-column item grid filled row by row from the
 * JTable, and a right-aligned summary box. It closes the document before opening the file, and any
 * exception inside it is printed rather than thrown.
 */
package Classes;

import Print.Invoice2in1;

import cashier.property.Table2PDF;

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
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;

public class Inventory_Received {

    /**
     * All fonts are Times Roman, and the number in a name does not track the size: bold8 is
     * 12-point bold and bold81 is 10-point normal, so read the arguments before reusing one.
     */
    private static Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 6,
            Font.BOLD, BaseColor.DARK_GRAY);
    private static Font headerFont = new Font(Font.FontFamily.TIMES_ROMAN, 18,
            Font.BOLD, BaseColor.BLACK);
    private static Font basicFont = new Font(Font.FontFamily.TIMES_ROMAN, 14,
            Font.BOLD, BaseColor.BLACK);
    private static Font normalFont = new Font(Font.FontFamily.TIMES_ROMAN, 12,
            Font.NORMAL, BaseColor.BLACK);
    private static Font italic8 = new Font(Font.FontFamily.TIMES_ROMAN, 8,
            Font.ITALIC, BaseColor.BLACK);
    private static Font bold8 = new Font(Font.FontFamily.TIMES_ROMAN, 12,
            Font.BOLD, BaseColor.BLACK);
    private static Font bold811 = new Font(Font.FontFamily.TIMES_ROMAN, 10,
            Font.BOLD, BaseColor.BLACK);
    private static Font bold81 = new Font(Font.FontFamily.TIMES_ROMAN, 10,
            Font.NORMAL, BaseColor.BLACK);
    private static Font norm8 = new Font(Font.FontFamily.TIMES_ROMAN, 10,
            Font.NORMAL, BaseColor.BLACK);
    private static Font bold12 = new Font(Font.FontFamily.TIMES_ROMAN, 12,
            Font.BOLD, BaseColor.BLACK);
    private static Font norm12 = new Font(Font.FontFamily.TIMES_ROMAN, 12,
            Font.NORMAL, BaseColor.BLACK);
    private static Font bold14 = new Font(Font.FontFamily.TIMES_ROMAN, 14,
            Font.BOLD, BaseColor.BLACK);
    private static Font norm14 = new Font(Font.FontFamily.TIMES_ROMAN, 14,
            Font.NORMAL, BaseColor.BLACK);
    public Vector name = new Vector();
    public Vector quant = new Vector();
    public Vector desc = new Vector();
    public Vector amt_sold = new Vector();
    public Vector amt = new Vector();
    public Vector bal = new Vector();
    public Vector trans_id = new Vector();
    public Vector total_amt = new Vector();
    public String SELECTED_DATE = "8/1/2013 12:00:00 AM";
    private String pdfFileName;
    private String Department;
    private String Period;
    private String Heading;
    private String totalTransaction;
    private String totalAmount;
    private String Profit, Loss;
    private File file;
    String serverName;
    /**
     * Formats with grouping and exactly two decimals, so 1234.567 becomes "1,234.57" and 0 becomes
     * "0.00".
     */
    DecimalFormat df1 = new DecimalFormat("###,##0.00");
    CompSession compSession;

    /**
     * The field self-assignments leave those fields null; only pdfFileName, serverName and
     * compSession get real values here.
     */
    public Inventory_Received() {
        pdfFileName = "test2";
        this.Department = Department;
        this.Period = Period;
        this.Heading = Heading;
        this.totalTransaction = totalTransaction;
        this.totalAmount = totalAmount;
        this.Profit = Profit;
        this.Loss = Loss;
        try (Scanner inFile = new Scanner(new FileReader("serverName.txt"))) {
            // Reads the first whitespace-delimited token of serverName.txt from the working
            // directory. If the file is absent, serverName stays null and every output path
            // becomes "\\null\...".
            serverName = inFile.next();
        } catch (FileNotFoundException ex) {
            // Only a missing file is caught here; an empty file makes next() throw
            // NoSuchElementException, which leaves the constructor.
            Logger.getLogger(Invoice2in1.class.getName()).log(Level.SEVERE, null, ex);
        }
        compSession = new CompSession();

    }

    /**
     * The totalAmount parameter shadows the field of that name, so the summary shows the argument.
     * source_table needs at least seven columns, with Number values in columns 4 and 5 and
     * non-null values elsewhere; anything else throws inside the try and ends in a stack trace.
     */
    public void writeJTable2PDF(JTable source_table, String period,
            String trans_amt, String crd_amt, String balance, String CustID, String LedgerPeriod, String CustName, String totalAmount) {
        // For server "srv" and customer "cci" the target is
        // \\srv\Users\Public\Documents\InvexDoc\Ledger\cci.pdf; an existing file of that name is
        // overwritten, and try-with-resources closes the stream even if building fails.
        try (FileOutputStream out = new FileOutputStream("\\\\" + serverName + "\\Users\\Public\\Documents\\InvexDoc\\Ledger\\" + CustID + ".pdf")) {
            Document document = new Document();
             document.setPageSize(new Rectangle(PageSize.A4.getWidth(), PageSize.A4.getHeight()));

            PdfWriter writer = PdfWriter.getInstance(document, out);
            document.open();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");



            // Cells fill left to right, so each pair of addCell calls forms one row. Each added
            // cell copies the default cell's settings at that moment, which is why the alignment
            // is reset before every call; changing it later does not move cells already added.
            PdfPTable top = new PdfPTable(2);
            top.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            top.setWidthPercentage(100);
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(""));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            top.addCell(new Paragraph(sdf.format(new Date()), norm8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(compSession.getCompName(), bold14));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            // The page number is read while the table is built, before anything is added, so the
            // label shows the first page's number and appears only once.
            top.addCell(new Paragraph("Page " + writer.getPageNumber(), norm8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(compSession.getAddress() + "\n" + compSession.getAddress1(), norm8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            top.addCell(new Paragraph("", norm8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" ", italic8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" ", italic8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph("Inventory Received", bold8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" ", italic8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph("Date Prepared: " + LedgerPeriod, italic8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" "));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" "));



            PdfPTable info_table = new PdfPTable(7);

            // Widths are relative weights summing to 81, so Description gets 20/81 (about 25%) of
            // the width and Unit 6/81 (about 7%). The array length must equal the seven columns,
            // or setWidths throws.
            int[] sizes = {10, 20, 9, 6, 12, 12, 12};
            info_table.setWidths(sizes);
            info_table.setWidthPercentage(100);

            info_table.addCell(new Paragraph("Item Code", bold811));
            info_table.addCell(new Paragraph("Description.", bold811));
            info_table.addCell(new Paragraph("Quantity", bold811));
            info_table.addCell(new Paragraph("Unit", bold811));
            info_table.addCell(new Paragraph("Unit Cost", bold811));
            info_table.addCell(new Paragraph("Amount", bold811));
            info_table.addCell(new Paragraph("Date Log", bold811));
            // These fourteen empty cells form two full blank rows under the header; since cells
            // wrap every seven, a count that is not a multiple of seven would shift every item row
            // out of its columns.
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", norm8));


            // Writes one PDF row per JTable row. getValueAt takes view indices, so a sorted table
            // prints in the order shown on screen; an empty table yields only the header and blank
            // rows.
            for (int i = 0; i < source_table.getRowCount(); i++) {

                info_table.addCell(new Paragraph(source_table.getValueAt(i, 0).toString(), norm8));
                info_table.addCell(new Paragraph(source_table.getValueAt(i, 1).toString(), norm8));
                info_table.addCell(new Paragraph(source_table.getValueAt(i, 2).toString(), norm8));
                info_table.addCell(new Paragraph(source_table.getValueAt(i, 3).toString(), norm8));
                // df1 accepts only Number values: 250.0 prints as "250.00", while a String such as
                // "250" throws IllegalArgumentException and aborts the report.
                info_table.addCell(new Paragraph(df1.format(source_table.getValueAt(i, 4)), norm8));
                info_table.addCell(new Paragraph(df1.format(source_table.getValueAt(i, 5)), norm8));
                info_table.addCell(new Paragraph(source_table.getValueAt(i, 6).toString(), norm8));

            }
            // Blank row for spacing
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));




            PdfPTable summary = new PdfPTable(2);
            summary.setWidthPercentage(40);
            summary.setHorizontalAlignment(Element.ALIGN_RIGHT);
            summary.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            summary.addCell(new Paragraph("Summary", bold12));
            summary.addCell(new Paragraph("", bold8));
            // Only the cells added after this line are boxed.
            summary.getDefaultCell().setBorder(Rectangle.BOX);
            summary.addCell(new Paragraph("Total Amount Used", bold81));
            // Shows the argument as given with a "#" prefix and no df1 formatting, so a null
            // argument prints "#null".
            summary.addCell(new Paragraph("#" + totalAmount, bold8));

            document.add(top);
            document.add(info_table);
            document.add(summary);


            // Closing completes the PDF, and it must happen before the viewer opens the file.
            document.close();

            try {
                // This rebuilds the same path as the output stream. Where no desktop is available,
                // UnsupportedOperationException or HeadlessException skips this catch and reaches
                // the outer one.
                Desktop.getDesktop().open(new File("\\\\" + serverName + "\\Users\\Public\\Documents\\InvexDoc\\Ledger\\" + CustID + ".pdf"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // The caller returns normally whether or not the PDF was written.
            e.printStackTrace();
        }
    }

    /**
     * Appends the given number of single-space paragraphs as padding; zero or a negative number
     * adds nothing.
     */
    private static void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    /**
     * Calls Table2PDF's writeJTable2PDF, not this class's, passing an empty JTable, a fixed
     * customer ID and empty strings for the last two arguments.
     */
    public static void main(String[] args) {
        Table2PDF table2PDF = new Table2PDF();
        JTable source_table = new JTable();
        String period = "01/11/2013..4/12/2013";
        String trans_amt = "Transaction amount";
        String trans_credit = "Transaction credit";
        String trans_balance = "Balance";

        String CustID = "cci";

        table2PDF.writeJTable2PDF(source_table, period, trans_amt, trans_credit,
                trans_balance, CustID, "", "");
    }
}
