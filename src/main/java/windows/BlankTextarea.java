/*
 * A fixed 70x50 text field with centred text that holds one matrix entry; the enabled flag
 * separates editable input cells from read-only result cells.
 */
package windows;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class BlankTextarea extends JTextField {
	private static final long serialVersionUID = 1L;
	public static final int WIDTH = 70;
	public static final int HIGH = 50;
	
	public BlankTextarea(int x, int y, boolean enabled) {
		this.setBounds(x, y, WIDTH, HIGH);
		this.setEditable(true);
		this.setBackground(Color.WHITE);
		this.setHorizontalAlignment(SwingConstants.CENTER);
		this.setEnabled(enabled);
	}
}
