/*
 * Produces the same Inventory Received PDF as the seven-column report, but with an item grid of
 * five columns: item code, description, quantity, unit and amount. The constructor reads the
 * server name from serverName.txt and creates the CompSession used for the header, so it must run
 * before writeJTable2PDF. That method writes a borderless header, the grid copied row by row from
 * the JTable and a right-aligned summary holding the supplied total. It then closes the document
 * and opens the saved file on the desktop. Any exception is printed, not rethrown.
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

public class Inventory_Received1 {

    private static Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 6,
            Font.BOLD, BaseColor.DARK_GRAY);
    private static Font headerFont = new Font(Font.FontFamily.TIMES_ROMAN, 18,
            Font.BOLD, BaseColor.BLACK);
    private static Font basicFont = new Font(Font.FontFamily.TIMES_ROMAN, 14,
            Font.BOLD, BaseColor.BLACK);
    private static Font normalFont = new Font(Font.FontFamily.TIMES_ROMAN, 12,
            Font.NORMAL, BaseColor.BLACK);
    /**
     * italic8 is the only italic font, used for the spacer cells and the "Date Prepared" line.
     */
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
     * Used only for the Amount column: 98765.4 prints as "98,765.40".
     */
    DecimalFormat df1 = new DecimalFormat("###,##0.00");
    /**
     * Supplies the company name and both address lines of the header, so it must be non-null when
     * writeJTable2PDF runs.
     */
    CompSession compSession;

    /**
     * As in the seven-column class, the self-assignments leave those fields null; a missing
     * serverName.txt leaves serverName null and the output path becomes "\\null\...".
     */
    public Inventory_Received1() {
        pdfFileName = "test2";
        this.Department = Department;
        this.Period = Period;
        this.Heading = Heading;
        this.totalTransaction = totalTransaction;
        this.totalAmount = totalAmount;
        this.Profit = Profit;
        this.Loss = Loss;
         try (Scanner inFile = new Scanner(new FileReader("serverName.txt"))) {
            serverName = inFile.next();
        } catch (FileNotFoundException ex) {
            // Only FileNotFoundException is handled; an empty serverName.txt makes next() throw
            // NoSuchElementException out of the constructor.
            Logger.getLogger(Invoice2in1.class.getName()).log(Level.SEVERE, null, ex);
        }
         compSession=new CompSession();
         
    }

    /**
     * The parameter totalAmount, not the field, feeds the summary. source_table needs at least
     * five columns, with a Number in column 4 and non-null values in columns 0 to 3; a table with
     * extra columns is accepted, and they are ignored.
     */
    public void writeJTable2PDF(JTable source_table, String period,
            String trans_amt, String crd_amt, String balance, String CustID, String LedgerPeriod, String CustName, String totalAmount) {
        // For server "srv" and customer "cci" the file is
        // \\srv\Users\Public\Documents\InvexDoc\Ledger\cci.pdf, the same path the seven-column
        // report uses, so the two overwrite each other for one customer ID.
        try (FileOutputStream out = new FileOutputStream("\\\\" + serverName + "\\Users\\Public\\Documents\\InvexDoc\\Ledger\\" + CustID + ".pdf")) {
           Document document = new Document();
             document.setPageSize(new Rectangle(PageSize.A4.getWidth(), PageSize.A4.getHeight()));

            // The writer is attached before document.open() so that every table added afterwards
            // reaches the stream.
            PdfWriter writer = PdfWriter.getInstance(document, out);
            document.open();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");



            // Cells are placed two per row in call order. Each addCell copies the default cell's
            // current alignment, so the setting before each call decides only that cell and later
            // ones.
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
            // Evaluated once while the header is built, so the label is fixed at the first page's
            // number.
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



            PdfPTable info_table = new PdfPTable(5);

            // Weights sum to 63: Description gets 20/63 (about 32%) and Amount 12/63 (about 19%).
            // The length must stay equal to the five columns passed to PdfPTable.
            int[] sizes = {10, 20, 12, 9, 12};
            info_table.setWidths(sizes);
            info_table.setWidthPercentage(100);

            // Header labels line up with source columns 0 to 4 as the loop reads them; reorder
            // both together.
            info_table.addCell(new Paragraph("Item Code", bold811));
            info_table.addCell(new Paragraph("Description.", bold811));
            info_table.addCell(new Paragraph("Quantity", bold811));
            info_table.addCell(new Paragraph("Unit", bold811));
            info_table.addCell(new Paragraph("Amount", bold811));
            // Ten empty cells give exactly two blank rows of five; any other count would misalign
            // the item rows that follow.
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


            // Copies rows in view order through getValueAt; a null cell throws
            // NullPointerException, and the report stops at the outer catch.
            for (int i = 0; i < source_table.getRowCount(); i++) {

                info_table.addCell(new Paragraph(source_table.getValueAt(i, 0).toString(), norm8));
                info_table.addCell(new Paragraph(source_table.getValueAt(i, 1).toString(), norm8));
                info_table.addCell(new Paragraph(source_table.getValueAt(i, 2).toString(), norm8));
                info_table.addCell(new Paragraph(source_table.getValueAt(i, 3).toString(), norm8));
                // A non-Number value here throws IllegalArgumentException from DecimalFormat.
                info_table.addCell(new Paragraph(df1.format(source_table.getValueAt(i, 4)), norm8));

            }
            // Blank row for spacing
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));




            // The summary takes 40% of the page width at the right margin, with a two-cell row per
            // entry.
            PdfPTable summary = new PdfPTable(2);
            summary.setWidthPercentage(40);
            summary.setHorizontalAlignment(Element.ALIGN_RIGHT);
            summary.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            summary.addCell(new Paragraph("Summary", bold12));
            summary.addCell(new Paragraph("", bold8));
            // The cells added from here on are boxed; the "Summary" title row stays borderless.
            summary.getDefaultCell().setBorder(Rectangle.BOX);
            summary.addCell(new Paragraph("Total Amount Used", bold81));
            // The argument is shown raw with a "#" prefix; it is not passed through df1.
            summary.addCell(new Paragraph("#" + totalAmount, bold8));

            document.add(top);
            document.add(info_table);
            document.add(summary);


            // The PDF is finished here so the viewer below reads a complete file.
            document.close();

            try {
                // Opens the same UNC path that was just written; errors other than IOException,
                // such as a missing desktop, fall through to the outer catch.
                Desktop.getDesktop().open(new File("\\\\" + serverName + "\\Users\\Public\\Documents\\InvexDoc\\Ledger\\" + CustID + ".pdf"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds number blank paragraphs to paragraph; a value of zero or less leaves it unchanged.
     */
    private static void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    /**
     * Exercises Table2PDF's writeJTable2PDF with an empty JTable and sample strings, not this
     * class's method.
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
