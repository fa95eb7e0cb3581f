package windows;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class Launch {
	public static final int WIDTH = 300;
	public static final int HIGH = 240;
	
	public ArrayList<BlankTextarea> blankList = new ArrayList<BlankTextarea>();		//A
	public ArrayList<BlankTextarea> transposition = new ArrayList<BlankTextarea>();	//At
	public ArrayList<BlankTextarea> inverse = new ArrayList<BlankTextarea>();
	public ArrayList<BlankTextarea> adjoin = new ArrayList<BlankTextarea>();	//A*
	public BlankTextarea determinant;	//|A|
	public JLabel tip;
	float determinantValue = 0;
	
	/**
	 * Entries of A in row-major order; minorProducts holds each entry times its minor, and only the
	 * first row's products feed the determinant.
	 */
	public ArrayList<Float> numberList = new ArrayList<Float>();
	public ArrayList<Float> minorProducts = new ArrayList<Float>();
	
	JFrame jf = new JFrame("matrix analysis");
	int xInterval;
	int yInterval;
	
	public Launch() {
		// Pre-fill nine zeros so that set(order, ...) has an index to replace.
		for (int i=0; i<9; i++) {
			numberList.add(0f);
			minorProducts.add(0f);
		}
		jf.setBounds(100, 100, WIDTH+3, HIGH+45);
		jf.setBackground(Color.DARK_GRAY);
		jf.setLayout(null);
		jf.setResizable(false);
		jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		// (300-210)/4 = 22 px gap before, between and after three 70-px cells.
		xInterval = (WIDTH-BlankTextarea.WIDTH*3)/4;
		yInterval = 12;
		
		tip = new JLabel();
		tip.setBounds(67, 217, 200, 15);
		tip.setText("Press \"SPACE\" to calculate!");
		jf.add(tip);
		
		addArea(0, 0, true, blankList, " A ");
		
		jf.setVisible(true);
	}
	
	public void addArea(int offsetX, int offsetY, boolean enabled, ArrayList<BlankTextarea> list, String title) {
		JLabel labelWindow;
		BlankTextarea bt;
		
		// Cells are added row by row, so a list index is 3*row+col, which every index formula
		// below relies on.
		for (int i=0; i<3; i++) {
			for (int j=0; j<3; j++) {
				int x = offsetX + xInterval*(j+1) + BlankTextarea.WIDTH*j;
				int y = offsetY + yInterval*(i+1) + BlankTextarea.HIGH*i;
				bt = new BlankTextarea(x, y, enabled);
				bt.addFocusListener(new LoseFocus(bt));
				bt.addKeyListener(new BlankKeyListener(bt));
				jf.add(bt);
				list.add(bt);
			}
		}
		
		labelWindow = new LabelWindow(offsetX+141, offsetY+HIGH-53, title);
		jf.add(labelWindow);
	}
	
	public void setTextAndWrite(BlankTextarea bt) {
		int order = blankList.indexOf(bt);
		String text = bt.getText();

		try {
			float num = Float.parseFloat(text);
			numberList.set(order, num);
			int takeOut = 0;
			// Stops before the last char so "000" keeps one "0"; "007" becomes "7".
			for (int i=0; i<text.length()-1; i++) {
				if (text.charAt(i) == '0') {
					takeOut++;
				} else {
					break;
				}
			}
			bt.setText(text.substring(takeOut));
		} catch (Exception ee) {
			// Unparsable or empty text resets to 0 in both the field and numberList.
			bt.setText("0");
			numberList.set(order, 0f);
		}
	}

	public class BlankKeyListener extends KeyAdapter {
		BlankTextarea bt;
		
		public BlankKeyListener(BlankTextarea bt) {
			this.bt = bt;
		}
		
		public void keyTyped(KeyEvent e) {
			int order;
			// Enter moves focus through the cells in list order; on the ninth cell it calculates
			// instead.
			if (e.getKeyChar() == '\n') {
				order = blankList.indexOf(bt);
				if (order != 8) {
					blankList.get(order+1).requestFocus();
				}
				if (order == 8) {
					setAll();
				}
			} else if (e.getKeyChar() == ' ') {
				e.setKeyChar((char) 0);
				setAll();
			}
		}
		
		public void setAll() {
			// The current cell may still have focus, so store it first; other cells were already
			// stored when they lost focus.
			setTextAndWrite(bt);
			for (BlankTextarea abt : blankList) {
				try {
					Float.parseFloat(abt.getText());
				} catch (Exception ee) {
					abt.setText("0");
				}
			}
			jf.setSize(700, 580);
			// Result grids are built only on the first calculation; later ones only rewrite text.
			if (transposition.isEmpty()) {
				addArea(393, 0, false, transposition, " At");
			}
			if (inverse.isEmpty()) {
				addArea(0, 300, false, inverse, "A-1");
			}
			if (adjoin.isEmpty()) {
				addArea(393, 300, false, adjoin, " A*");
			}
			if (determinant == null) {
				determinant = new BlankTextarea(313, 200, false);
				jf.add(determinant);
				jf.add(new LabelWindow(340, 247, "|A|"));
			}
			
			for (int i=0; i<9; i++) {
				// Transpose: cell i reads entry 3*(i%3)+i/3, so i=1 reads index 3.
				transposition.get(i).setText(getStringResult(numberList.get(3*(i%3)+i/3)));
			}
			
			float a0,a1,a2,a3,a4,a5,a6,a7,a8;
			// Signed cofactors, 1-based: a0 = a5*a9 - a6*a8.
			a0 = adNumber(1,5,9,6,8);
			a1 = -adNumber(2,4,9,6,7);
			a2 = adNumber(3,4,8,5,7);
			a3 = -adNumber(4,2,9,3,8);
			a4 = adNumber(5,1,9,3,7);
			a5 = -adNumber(6,1,8,2,7);
			a6 = adNumber(7,2,6,3,5);
			a7 = -adNumber(8,1,6,3,4);
			a8 = adNumber(9,1,5,2,4);
			ArrayList<Float> floatList = new ArrayList<Float>();
			floatList.add(a0);
			floatList.add(a1);
			floatList.add(a2);
			floatList.add(a3);
			floatList.add(a4);
			floatList.add(a5);
			floatList.add(a6);
			floatList.add(a7);
			floatList.add(a8);
			
			// the adjugate is the transposed cofactor matrix
			for (int i=0; i<9; i++) {
				adjoin.get(i).setText(getStringResult(floatList.get(3*(i%3)+i/3)));
			}
			
			// First-row expansion: a1*M11 - a2*M12 + a3*M13.
			determinantValue = minorProducts.get(0)-minorProducts.get(1)+minorProducts.get(2);
			
			// A singular A has no inverse, so its cells show "null".
			if (determinantValue == 0) {
				for (BlankTextarea abt : inverse){
					abt.setText("null");
				}
			} else {
				for (int i=0; i<9; i++) {
					inverse.get(i).setText(getStringResult(floatList.get(3*(i%3)+i/3)/determinantValue));
				}
			}
			determinant.setText(getStringResult(determinantValue));
		}
		
		// 2x2 minor from the given 1-based entries; also stores entry "multi" times that minor
		public float adNumber(int multi, int add1, int add2, int sub1, int sub2) {
			float result = (numberList.get(add1-1)*numberList.get(add2-1) -
					numberList.get(sub1-1)*numberList.get(sub2-1));
			minorProducts.set(multi-1, numberList.get(multi-1)*result);
			return result;
		}
		
		public String getStringResult(float number) {
			// Two decimals, then trim: 3.00 gives "3", 2.50 gives "2.5", -0.00 gives "0".
			String result = new DecimalFormat("0.00").format(number);
			String end = result.substring(result.length()-1);
			String end2 = result.substring(result.length()-2);
			if ((result.equals("-0.00")) || result.equals("0.00")) {
				result = "0";
			} else {
				if(end2.equals("00")) {
					result = result.substring(0, result.length()-3);
				} else {
					if (end.equals("0")) {
						result = result.substring(0, result.length()-1);
					}
				}
			}
			return result;
		}
	}
	
	/**
	 * Leaving a cell commits its text to numberList.
	 */
	public class LoseFocus extends FocusAdapter {
		BlankTextarea bt;
		
		public LoseFocus(BlankTextarea bt) {
			this.bt = bt;
		}
		
		public void focusLost(FocusEvent e) {
			setTextAndWrite(bt);
		}
	}
	
}
