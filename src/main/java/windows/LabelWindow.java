/*
 * A text label sized like a matrix field, used as a grid title such as " A " or "|A|".
 */
package windows;

import javax.swing.JLabel;

public class LabelWindow extends JLabel {
	private static final long serialVersionUID = 1L;

	public LabelWindow(int x, int y, String str) {
		this.setBounds(x, y, BlankTextarea.WIDTH, BlankTextarea.HIGH);
		this.setText(str);
	}
}
