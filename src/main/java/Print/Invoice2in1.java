package Print;

/**
 * Names the logger that the Classes.* reports write to when serverName.txt is missing.
 */
public class Invoice2in1 {
}
