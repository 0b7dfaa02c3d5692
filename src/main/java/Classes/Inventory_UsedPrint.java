/*
 * Renders the rows of a Swing JTable listing inventory used for production into an A4 PDF on a
 * network share, then opens the file in the desktop's default viewer. The constructor must run
 * first, because it reads the server host from serverName.txt and creates the CompSession that
 * supplies the company name and address. writeJTable2PDF then builds three iText tables in order:
 * a borderless header, a nine-column item grid filled cell by cell from the JTable, and a
 * right-aligned total box. It adds them to the document, closes it and launches the file, and any
 * failure is only printed.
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
 * Holds the server host and company session per instance, and shares static fonts across
 * instances; each writeJTable2PDF call creates its own Document and stream, so one instance can
 * produce several reports in turn.
 */
public class Inventory_UsedPrint {

    /**
     * Font names do not track size: bold8 is 12 pt bold, bold811 is 10 pt bold, norm8 and bold81
     * are both 10 pt normal, and italic8 is 8 pt italic.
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
     * Host placed after the leading double backslash of the output path, giving
     * \\host\Users\Public\Documents\...\Ledger\; it is set only by the constructor.
     */
    String serverName;
    /**
     * Fixed two decimals with comma grouping: 1234.5 prints as "1,234.50", and 0.5 prints as
     * "0.50" because the 0 before the point forces at least one integer digit.
     */
    DecimalFormat df1 = new DecimalFormat("###,##0.00");
    /**
     * The header reads the company name and both address lines from this session.
     */
    CompSession compSession;

    /**
     * The field self-assignments below leave those fields null; only pdfFileName, serverName
     * and compSession get real values here.
     */
    public Inventory_UsedPrint() {
        this.pdfFileName = "test2";
        this.Department = Department;
        this.Period = Period;
        this.Heading = Heading;
        this.totalTransaction = totalTransaction;
        this.totalAmount = totalAmount;
        this.Profit = Profit;
        this.Loss = Loss;
        // try-with-resources closes the Scanner whether or not a token is read; an empty file
        // makes next() throw NoSuchElementException, which is not caught here and escapes the
        // constructor.
        try (Scanner inFile = new Scanner(new FileReader("serverName.txt"))) {
            // Reads the first whitespace-delimited token of serverName.txt from the working
            // directory. If the file is missing, the error is logged and serverName stays null,
            // so the output path later contains "null" as the host.
            serverName = inFile.next();

        } catch (FileNotFoundException ex) {
            // The logger is named after Invoice2in1, so these messages are filed under that
            // class's logger.
            Logger.getLogger(Invoice2in1.class.getName()).log(Level.SEVERE, null, ex);
        }
        compSession = new CompSession();
    }

    /**
     * Writes the report for every row of source_table to <CustID>.pdf and opens it; the
     * totalAmount parameter shadows the field of the same name and is the value printed in the
     * summary.
     */
    public void writeJTable2PDF(JTable source_table, String period,
        String trans_amt, String crd_amt, String balance, String CustID, String LedgerPeriod, String CustName, String totalAmount) {
        // Opening the stream creates or truncates the file, so a repeat call with the same CustID
        // overwrites the earlier report; an unreachable share throws straight to the outer catch
        // before anything is drawn.
        try (FileOutputStream out = new FileOutputStream("\\\\" + serverName + "\\Users\\Public\\Documents\\InvexDoc"
                    + "\\Ledger\\" + CustID + ".pdf")) {
            Document document = new Document();
            document.setPageSize(new Rectangle(PageSize.A4.getWidth(), PageSize.A4.getHeight()));
            PdfWriter writer = PdfWriter.getInstance(document, out);
            // open() must precede every add(), and the header is built after it, so
            // getPageNumber() below already reports the first page.
            document.open();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            // Two-column borderless grid filled left to right, so each pair of addCell calls forms
            // one row; the default-cell alignment is switched before each call so the date and
            // page number sit at the right edge.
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
            // The page number is read once while the table is built, so the header carries a fixed
            // "Page 1" even if the item grid runs onto later pages.
            top.addCell(new Paragraph("Page " + writer.getPageNumber(), norm8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            // The two address lines are joined with a newline so they stack inside one cell.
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
            // Nine columns with relative widths summing to 105: Description gets 20/105 of the
            // width, about 19%, and Unit gets 6/105, about 6%.
            PdfPTable info_table = new PdfPTable(9);
            int[] cellwidth = {10, 20, 9, 6, 12, 12, 12, 12, 12};
            info_table.setWidths(cellwidth);
            info_table.setWidthPercentage(100);
            // The nine header cells must match the column count and the nine cells added per data
            // row, since PdfPTable wraps cells into rows purely by count.
            info_table.addCell(new Paragraph("Item Code", bold811));
            info_table.addCell(new Paragraph("Description.", bold811));
            info_table.addCell(new Paragraph("Quantity", bold811));
            info_table.addCell(new Paragraph("Unit", bold811));
            info_table.addCell(new Paragraph("Unit Cost", bold811));
            info_table.addCell(new Paragraph("Amount", bold811));
            info_table.addCell(new Paragraph("Date Log", bold811));
            info_table.addCell(new Paragraph("Time", bold8));
            info_table.addCell(new Paragraph("Trans ID", bold8));
            // Eighteen empty cells form two blank rows of nine between the header and the data.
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
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", norm8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", norm8));
            // Each JTable row becomes one grid row, read from columns 0 to 8 in order; any null
            // cell throws on toString() and aborts the whole report through the outer catch.
            for (int i = 0; i < source_table.getRowCount(); i++) {
                info_table.addCell(new Paragraph(source_table.getValueAt(i, 0).toString(), norm8));
                info_table.addCell(new Paragraph(source_table.getValueAt(i, 1).toString(), norm8));
                info_table.addCell(new Paragraph(source_table.getValueAt(i, 2).toString(), norm8));
                info_table.addCell(new Paragraph(source_table.getValueAt(i, 3).toString(), norm8));
                // Columns 4 and 5 must hold Numbers, because DecimalFormat.format rejects other
                // objects; a value of 12.5 prints as "12.50".
                info_table.addCell(new Paragraph(df1.format(source_table.getValueAt(i, 4)), norm8));
                info_table.addCell(new Paragraph(df1.format(source_table.getValueAt(i, 5)), norm8));
                info_table.addCell(new Paragraph(source_table.getValueAt(i, 6).toString(), norm8));
                info_table.addCell(new Paragraph(source_table.getValueAt(i, 7).toString(), norm8));
                info_table.addCell(new Paragraph(source_table.getValueAt(i, 8).toString(), norm8));
            }
            // One blank row of nine cells closes the grid before the summary.
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));

            // Right-aligned summary box 40% of the page wide; the total is printed verbatim after
            // a "#" and is not recomputed from the rows.
            PdfPTable summary = new PdfPTable(2);
            summary.setWidthPercentage(40);
            summary.setHorizontalAlignment(Element.ALIGN_RIGHT);
            summary.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            summary.addCell(new Paragraph("Summary", bold12));
            summary.addCell(new Paragraph("", bold8));
            // The total row is boxed while the "Summary" row above stays borderless.
            summary.getDefaultCell().setBorder(Rectangle.BOX);
            summary.addCell(new Paragraph("Total Amount Used", bold81));
            summary.addCell(new Paragraph("#" + totalAmount, bold8));

            // The tables are added in display order, and close() finishes the PDF before it is
            // handed to the viewer.
            document.add(top);
            document.add(info_table);
            document.add(summary);
            document.close();
            try {
                // Opens the same path the stream wrote to with the system's default handler; its
                // IOException is caught here, so a missing handler only prints a trace.
                Desktop.getDesktop().open(new File(
                        "\\\\" + serverName + "\\Users\\Public\\Documents\\InvexDoc\\Ledger\\" + CustID + ".pdf"));
            } catch (IOException e) {
                e.printStackTrace();

            }
        } catch (Exception e) {
            // Every failure, including a bad cell value or an unreachable share, is printed and
            // swallowed; the caller gets no signal and the viewer is not launched.
            e.printStackTrace();
        }
    }

    /**
     * Appends one single-space paragraph per count; zero or a negative count adds nothing.
     */
    private static void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    /**
     * Drives the writeJTable2PDF of Table2PDF with an empty JTable and fixed strings; nothing in
     * this class runs.
     */
    public static void main(String args[]) {
        Table2PDF tb = new Table2PDF();
        tb.writeJTable2PDF(new JTable(), "01/11/2013..4/12/2013", "Transaction amount", "Transaction credit", "Balance", "cci",  "", "");

    }
}
