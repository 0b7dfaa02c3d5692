/*
 * Turns the rows of a Swing JTable listing inventory used for production into an A4 PDF on a
 * network share and opens it in the desktop's default viewer. The constructor reads the server
 * host from serverName.txt and creates the CompSession that writeJTable2PDF later reads for the
 * company name and address. writeJTable2PDF builds a borderless header, a five-column grid of
 * code, description, quantity, unit and amount fed cell by cell from the JTable, and a
 * right-aligned total box. It then adds them, closes the document and launches the file; errors
 * are printed, not thrown.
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

/**
 * Each writeJTable2PDF call builds its own Document and stream, so an instance can produce several
 * reports in turn; fonts are static and shared.
 */
public class Inventory_UsedPrint1 {

    /**
     * Font names do not track size: bold8 is 12 pt bold, bold811 is 10 pt bold, norm8 and bold81
     * are 10 pt normal, and italic8 is 8 pt italic.
     */
    private static Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 6, Font.BOLD, BaseColor.DARK_GRAY);
    private static Font headerFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD, BaseColor.BLACK);
    private static Font basicFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, BaseColor.BLACK);
    private static Font normalFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, BaseColor.BLACK);
    private static Font italic8 = new Font(Font.FontFamily.TIMES_ROMAN, 8, Font.ITALIC, BaseColor.BLACK);
    private static Font bold8 = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD, BaseColor.BLACK);
    private static Font bold811 = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD, BaseColor.BLACK);
    private static Font bold81 = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL, BaseColor.BLACK);
    private static Font norm8 = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL, BaseColor.BLACK);
    private static Font bold12 = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD, BaseColor.BLACK);
    private static Font norm12 = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, BaseColor.BLACK);
    private static Font bold14 = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, BaseColor.BLACK);
    private static Font norm14 = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL, BaseColor.BLACK);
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
    private String Profit;
    private String Loss;
    private File file;
    /**
     * Host for the \\host\Users\Public\Documents\...\Ledger\ output path; it is set only in the
     * constructor.
     */
    String serverName;
    /**
     * Two fixed decimals with grouping: 2500 prints as "2,500.00".
     */
    DecimalFormat df1 = new DecimalFormat("###,##0.00");
    CompSession compSession;

    /**
     * Only pdfFileName, serverName and compSession get real values; the other fields just take
     * their own null values.
     */
    public Inventory_UsedPrint1() {
        this.pdfFileName = "test2";
        this.Department = Department;
        this.Period = Period;
        this.Heading = Heading;
        this.totalTransaction = totalTransaction;
        this.totalAmount = totalAmount;
        this.Profit = Profit;
        this.Loss = Loss;
        // try-with-resources closes the reader; an empty file makes next() throw
        // NoSuchElementException, which leaves the constructor uncaught.
        try (Scanner inFile = new Scanner(new FileReader("serverName.txt"))) {
            // If serverName.txt is missing, the error is logged, serverName stays null, and the
            // path is built with "null" as the host.
            serverName = inFile.next();

        } catch (FileNotFoundException ex) {
            // Errors are filed under the Invoice2in1 logger name, not this class's.
            Logger.getLogger(Invoice2in1.class.getName()).log(Level.SEVERE, null, ex);
        }
        compSession = new CompSession();
    }

    /**
     * Writes source_table's rows to <CustID>.pdf and opens it; the totalAmount parameter shadows
     * the field and is the value printed.
     */
    public void writeJTable2PDF(JTable source_table, String period,
        String trans_amt, String crd_amt, String balance, String CustID, String LedgerPeriod, String CustName, String totalAmount) {
        // The file is created or truncated here, so the same CustID overwrites an earlier report;
        // a failure to open it skips all drawing.
        try (FileOutputStream out = new FileOutputStream("\\\\" + serverName + "\\Users\\Public\\Documents\\InvexDoc"
                    + "\\Ledger\\" + CustID + ".pdf")) {
            Document document = new Document();
            document.setPageSize(new Rectangle(PageSize.A4.getWidth(), PageSize.A4.getHeight()));
            PdfWriter writer = PdfWriter.getInstance(document, out);
            // Every add() must come after open(); at this point getPageNumber() reports the first
            // page.
            document.open();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            // Cells fill two per row, left then right; alignment is reset before each addCell so
            // the date and page number align right.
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
            // Read once while the header is built, so it always reads "Page 1", even if the grid
            // spills onto more pages.
            top.addCell(new Paragraph("Page " + writer.getPageNumber(), norm8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            // A newline stacks the two address lines inside one cell.
            top.addCell(new Paragraph(compSession.getAddress()
                    + "\n" + compSession.getAddress1(), norm8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            top.addCell(new Paragraph("", norm8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" ", italic8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" ", italic8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph("Inventory Used For Production", bold8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" ", italic8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph("Date Prepared: " + LedgerPeriod, italic8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" "));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" "));
            // Relative widths sum to 63: Description takes 20/63, about 32% of the width, and Item
            // Code takes 10/63, about 16%.
            PdfPTable info_table = new PdfPTable(5);
            int[] cellwidth = {10, 20, 12, 9, 12};
            info_table.setWidths(cellwidth);
            info_table.setWidthPercentage(100);
            // Five header cells match the column count; PdfPTable starts a new row after every
            // five cells, so each data row must also add exactly five.
            info_table.addCell(new Paragraph("Item Code", bold811));
            info_table.addCell(new Paragraph("Description.", bold811));
            info_table.addCell(new Paragraph("Quantity", bold811));
            info_table.addCell(new Paragraph("Unit", bold811));
            info_table.addCell(new Paragraph("Amount", bold811));
            // Ten empty cells form two blank rows between the header and the data.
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
            // Reads JTable columns 0 to 4 of every row; a null cell throws on toString() and the
            // whole report is abandoned via the outer catch.
            for (int i = 0; i < source_table.getRowCount(); i++) {
                info_table.addCell(new Paragraph(source_table.getValueAt(i, 0).toString(), norm8));
                info_table.addCell(new Paragraph(source_table.getValueAt(i, 1).toString(), norm8));
                info_table.addCell(new Paragraph(source_table.getValueAt(i, 2).toString(), norm8));
                info_table.addCell(new Paragraph(source_table.getValueAt(i, 3).toString(), norm8));
                // Column 4 must hold a Number for DecimalFormat.format, otherwise it throws; 75
                // prints as "75.00".
                info_table.addCell(new Paragraph(df1.format(source_table.getValueAt(i, 4)), norm8));
            }
            // One blank five-cell row ends the grid.
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));

            // Right-aligned box, 40% of the page wide; the total is shown as given after "#", not
            // summed from the rows.
            PdfPTable summary = new PdfPTable(2);
            summary.setWidthPercentage(40);
            summary.setHorizontalAlignment(Element.ALIGN_RIGHT);
            summary.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            summary.addCell(new Paragraph("Summary", bold12));
            summary.addCell(new Paragraph("", bold8));
            // Only the total cells are boxed.
            summary.getDefaultCell().setBorder(Rectangle.BOX);
            summary.addCell(new Paragraph("Total Amount Used", bold81));
            summary.addCell(new Paragraph("#" + totalAmount, bold8));

            // Tables are added top to bottom, and close() completes the file before the viewer
            // opens it.
            document.add(top);
            document.add(info_table);
            document.add(summary);
            document.close();
            try {
                // Its IOException is caught separately, so a missing viewer only prints a trace
                // after the PDF is already written.
                Desktop.getDesktop().open(new File(
                        "\\\\" + serverName + "\\Users\\Public\\Documents\\InvexDoc\\Ledger\\" + CustID + ".pdf"));
            } catch (IOException e) {
                e.printStackTrace();

            }
        } catch (Exception e) {
            // Every other failure is printed and swallowed, leaving the caller with no indication.
            e.printStackTrace();
        }
    }

    /**
     * Adds the given number of single-space paragraphs; zero or fewer adds none.
     */
    private static void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    /**
     * Calls Table2PDF's own writeJTable2PDF with an empty JTable and fixed strings; no method of
     * this class runs.
     */
    public static void main(String args[]) {
        Table2PDF tb = new Table2PDF();
        tb.writeJTable2PDF(new JTable(), "01/11/2013..4/12/2013", "Transaction amount", "Transaction credit", "Balance", "cci",  "", "");

    }
}
