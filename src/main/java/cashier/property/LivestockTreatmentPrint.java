/*
 * Renders a customer's livestock treatment records from a Swing table into an A4 PDF and opens it
 * in the desktop's default viewer. The constructor reads the server host name from serverName.txt
 * and creates the company session. writeJTable2PDF then uses both: it builds a two-column header
 * from the company details and the caller's period and customer name, a seven-column body copied
 * cell by cell from the JTable's rows, and a right-aligned total box. The file is written to the
 * host's shared Public Documents folder, named by customer ID, and is closed before it is opened.
 * writeJTable2PDF prints its errors instead of throwing them.
 */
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
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;

public class LivestockTreatmentPrint {
    
    /**
     * Shared Times Roman fonts, where the second argument is the size in points; the report body
     * uses the 10-point ones.
     */
    private static Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 6,
            Font.BOLD, BaseColor.DARK_GRAY);
    private static Font headerFont = new Font(Font.FontFamily.TIMES_ROMAN, 18,
            Font.BOLD, BaseColor.BLACK);
    private static Font basicFont = new Font(Font.FontFamily.TIMES_ROMAN, 14,
            Font.BOLD, BaseColor.BLACK);
    private static Font normalFont = new Font(Font.FontFamily.TIMES_ROMAN, 12,
            Font.NORMAL, BaseColor.BLACK);
    private static Font italic8 = new Font(Font.FontFamily.TIMES_ROMAN, 10,
            Font.ITALIC, BaseColor.BLACK);
    private static Font bold8 = new Font(Font.FontFamily.TIMES_ROMAN, 10,
            Font.BOLD, BaseColor.BLACK);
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
    private String Profit;
    private String Loss;
    private File file;
    
    String serverName;
    /**
     * Groups thousands and always shows two decimals, so 1234.5 formats as "1,234.50" and 0.5 as
     * "0.50".
     */
    DecimalFormat df1 = new DecimalFormat("###,##0.00");
    CompSession compSession;
    
    public LivestockTreatmentPrint() {
        this.pdfFileName = "test2";
        this.Department = Department;
        this.Period = Period;
        this.Heading = Heading;
        this.totalTransaction = totalTransaction;
        this.totalAmount = totalAmount;
        this.Profit = Profit;
        this.Loss = Loss;
        // Scanner.next() takes only the first whitespace-delimited token, so the host name cannot
        // contain spaces. An empty file throws NoSuchElementException, which this catch does not
        // handle, so the constructor fails.
        try (Scanner inFile = new Scanner(new FileReader("serverName.txt"))) {
            serverName = inFile.next();
            
            
        } catch (FileNotFoundException ex) {
            Logger.getLogger(InvoicePDF.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        
        // Created after serverName is read; writeJTable2PDF reads the company name and address
        // lines from it for the header.
        compSession = new CompSession();
    }
    
    public void writeJTable2PDF(JTable source_table, String period, String trans_amt, String crd_amt, String balance,
            String CustID, String LedgerPeriod, String CustName) {
        try {
            // The page size is A4, set before open() so that it applies to the first page.
            Document document = new Document();
            document.setPageSize(new Rectangle(PageSize.A4.getWidth(), PageSize.A4.getHeight()));
            
            // The PDF is written to the Public Documents share of the host named in
            // serverName.txt, one file per customer ID; a second report for the same ID overwrites
            // the first. If that file was missing, serverName is null and the path becomes
            // "\\null\...", so the open fails and is only printed.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream("\\\\" + serverName + "\\Users\\Public\\"
                    + "Documents\\InvexDoc\\Ledger\\" + CustID + ".pdf"));
            
            document.open();
            // Prints today's date as zero-padded day/month/year in the top-right cell.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            // Cells fill the two columns left to right, so the 20 cells added below form 10 rows,
            // with the text mostly in the left column and blanks or right-aligned details in the
            // right.
            PdfPTable top = new PdfPTable(2);
            
            // The default cell acts as a template that is copied at each addCell, so an alignment
            // change affects only the cells added after it; this is why it is reset before nearly
            // every cell.
            top.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            top.setWidthPercentage(100);
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(""));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            
            
            top.addCell(new Paragraph(sdf.format(new Date()), norm8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            
            
            top.addCell(new Paragraph("" + compSession.getCompName() + "", bold14));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            
            
            // The page number is read once, while the header is built, so it shows the page
            // current at that moment and is not updated for later pages of a long report.
            top.addCell(new Paragraph("Page " + writer.getPageNumber(), norm8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            
            
            top.addCell(new Paragraph("" + compSession.getAddress() + " " + compSession.getAddress1() + "", norm8));
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            
            
            top.addCell(new Paragraph("", norm8));
            
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" ", italic8));
            
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" ", italic8));
            
            
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph("Customer - Livestock Care Report", bold8));
            
            
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" ", italic8));
            
            
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph("Period: " + LedgerPeriod, italic8));
            
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" "));
            
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" "));
            
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" "));
            
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph("This report also includes treatment given to livestock ", norm8));
            
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" "));
            
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph("Customer: " + CustName, norm8));
            
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" "));
            
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" "));
            
            top.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            top.addCell(new Paragraph(" "));
            
            PdfPTable info_table = new PdfPTable(7);
            // The widths are relative: they total 125, so Date gets 10/125 (8%) of the page width
            // and Presenting Complain and Treatment each get 30/125 (24%).
            int[] sizes = {10, 15, 30, 30, 20, 10, 10};
            info_table.setWidths(sizes);
            info_table.setWidthPercentage(100);
            info_table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            
            info_table.addCell(new Paragraph("Date", bold8));
            info_table.addCell(new Paragraph("Livestock", bold8));
            info_table.addCell(new Paragraph("Presenting Complain", bold8));
            info_table.addCell(new Paragraph("Treatment", bold8));
            info_table.addCell(new Paragraph("Remark", bold8));
            info_table.addCell(new Paragraph("Amount", bold8));
            info_table.addCell(new Paragraph("Posted by", bold8));

            // two blank spacer rows below the header
            info_table.addCell(new Paragraph("", bold8));
            // These 14 empty cells make exactly two full rows of seven; a row left partly filled
            // would not be drawn by iText.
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

            //fill the table with information
            for (int i = 0; i < source_table.getRowCount(); ++i) {
                info_table.addCell(new Paragraph("" + source_table.getValueAt(i, 0) + "", norm8));
                info_table.addCell(new Paragraph("" + source_table.getValueAt(i, 1) + "", norm8));
                info_table.addCell(new Paragraph("" + source_table.getValueAt(i, 2) + "", norm8));
                info_table.addCell(new Paragraph("" + source_table.getValueAt(i, 3) + "", norm8));
                info_table.addCell(new Paragraph("" + source_table.getValueAt(i, 4) + "", norm8));
                info_table.addCell(new Paragraph("" + source_table.getValueAt(i, 5) + "", norm8));
                info_table.addCell(new Paragraph("" + source_table.getValueAt(i, 6) + "", norm8));
                
                
            }
            // One blank row separates the records from the summary box.
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            info_table.addCell(new Paragraph("", bold8));
            
            PdfPTable summary = new PdfPTable(2);
            
            // The box takes 40% of the page width and sits against the right margin.
            summary.setWidthPercentage(40);
            summary.setHorizontalAlignment(Element.ALIGN_RIGHT);
            // The "Summary" title row is drawn without borders; switching the default to BOX
            // afterwards frames only the Total Amount row.
            summary.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            summary.addCell(new Paragraph("Summary", bold12));
            summary.addCell(new Paragraph("", bold8));
            summary.getDefaultCell().setBorder(Rectangle.BOX);
            
            
            summary.addCell(new Paragraph("Total Amount", bold8));
            // The caller's text is printed exactly as passed, with no number formatting applied.
            summary.addCell(new Paragraph(trans_amt, bold8));
            
            
            // The tables are added in page order: header, records, then summary.
            document.add(top);
            
            document.add(info_table);
            document.add(summary);
            // close() finishes and flushes the PDF, so it must come before the viewer opens the
            // file, or the viewer would see an incomplete document.
            document.close();
            
            try {
                System.out.println("printing ledger");
                // The path has to match the one given to the FileOutputStream above, or the viewer
                // would open a different or missing file.
                Desktop.getDesktop().open(new File("\\\\" + serverName +"\\Users\\Public\\"
                        + "Documents\\InvexDoc\\" + "Ledger\\" + CustID + ".pdf"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Also catches the unchecked exceptions, such as the one Desktop.getDesktop() throws
            // where desktop actions are unsupported.
            e.printStackTrace();
        }
        
    }
    
    /**
     * Appends one single-space paragraph per count, so a count of zero or less adds nothing.
     */
    private static void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }
    
    public static void main(String args[]) {
        // With an empty JTable the loop adds no rows, so the output cci.pdf holds only the header,
        // the blank rows and a total showing the literal "Transaction amount".
        new LivestockTreatmentPrint().writeJTable2PDF(new JTable(), "01/11/2013..4/12/2013",
                "Transaction amount", "Transaction credit", "Balance", "cci", "", "");
    }
}
