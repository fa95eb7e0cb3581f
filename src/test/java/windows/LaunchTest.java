/*
 * Tests for the Launch window that enter three-by-three matrices and check the grids of results.
 * Each test gets a fresh Launch and drives it without real user input, by calling the focus and
 * key listeners the window attached to its cells. Values reach the window's number list only when
 * a cell loses focus, so the helpers set the text and then trigger focus loss before any key press
 * asks for a calculation.
 */
package windows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LaunchTest {
	private Launch launch;

	@Before
	public void open() {
		launch = new Launch();
	}

	@After
	public void close() {
		// Disposing the frame after every test keeps windows from piling up, because open creates
		// a new one each time.
		launch.jf.dispose();
	}

	// Leaving a cell, through the LoseFocus that addArea registered on it.
	private void leave(BlankTextarea bt) {
		for (FocusListener l : bt.getFocusListeners()) {
			if (l instanceof Launch.LoseFocus) {
				// Calling focusLost directly means the test does not depend on the window really
				// holding keyboard focus.
				l.focusLost(new FocusEvent(bt, FocusEvent.FOCUS_LOST));
			}
		}
	}

	// The BlankKeyListener that addArea registered on a cell.
	private Launch.BlankKeyListener listener(BlankTextarea bt) {
		for (KeyListener l : bt.getKeyListeners()) {
			if (l instanceof Launch.BlankKeyListener) {
				return (Launch.BlankKeyListener) l;
			}
		}
		// Failing here, instead of returning null, points at the missing listener rather than at a
		// later NullPointerException.
		throw new AssertionError("no BlankKeyListener");
	}

	private void type(BlankTextarea bt, char c) {
		// AWT requires KEY_TYPED events to carry VK_UNDEFINED as their key code, so the listener
		// sees only the character.
		listener(bt).keyTyped(new KeyEvent(bt, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
	}

	/**
	 * Texts go in row order and there must be at least nine, one for each cell.
	 */
	private void enter(String... texts) {
		for (int i = 0; i < 9; i++) {
			launch.blankList.get(i).setText(texts[i]);
			leave(launch.blankList.get(i));
		}
	}

	private void assertCells(ArrayList<BlankTextarea> list, String... texts) {
		assertEquals(9, list.size());
		for (int i = 0; i < 9; i++) {
			assertEquals("cell " + i, texts[i], list.get(i).getText());
		}
	}

	@Test
	public void startShowsNineEditableCellsAndTheTip() {
		assertEquals("matrix analysis", launch.jf.getTitle());
		assertTrue(launch.jf.isVisible());
		assertEquals(9, launch.blankList.size());
		for (BlankTextarea bt : launch.blankList) {
			assertTrue(bt.isShowing() && bt.isEnabled() && bt.isEditable());
		}
		assertTrue(launch.tip.isShowing());
		assertEquals("Press \"SPACE\" to calculate!", launch.tip.getText());
		assertTrue(launch.transposition.isEmpty());
	}

	@Test
	public void leavingACellStoresAndTidiesItsNumber() {
		BlankTextarea bt = launch.blankList.get(4);
		bt.setText("007");
		leave(bt);
		// Leaving the cell rewrites "007" as "7" and stores 7, and non-numeric text becomes "0".
		assertEquals("7", bt.getText());
		assertEquals(7f, launch.numberList.get(4), 0f);

		bt.setText("seven");
		leave(bt);
		assertEquals("0", bt.getText());
		assertEquals(0f, launch.numberList.get(4), 0f);

		launch.blankList.get(5).setText("4");
		leave(launch.blankList.get(5));
		// Emptying a cell that held 4 stores 0, not the old value.
		launch.blankList.get(5).setText("");
		leave(launch.blankList.get(5));
		assertEquals("0", launch.blankList.get(5).getText());
		assertEquals(0f, launch.numberList.get(5), 0f);
	}

	@Test
	public void enterOnTheNinthCellCalculates() {
		enter("1", "0", "0", "0", "1", "0", "0", "0", "1");
		type(launch.blankList.get(8), '\n');
		assertCells(launch.inverse, "1", "0", "0", "0", "1", "0", "0", "0", "1");
		assertEquals("1", launch.determinant.getText());
	}

	@Test
	public void spaceCalculatesAndRecalculatesInTheSameGrids() {
		// Determinant traced: 2·(3·2.5−0)+7·(0−3·(−1)) = 15+21 = 36, and the first inverse cell is
		// 7.5/36 ≈ 0.21.
		enter("2", "0", "7", "1", "3", "0", "-1", "0", "2.5");
		type(launch.blankList.get(0), ' ');
		assertCells(launch.transposition, "2", "1", "-1", "0", "3", "0", "7", "0", "2.5");
		assertCells(launch.adjoin, "7.5", "0", "-21", "-2.5", "12", "7", "3", "0", "6");
		assertCells(launch.inverse, "0.21", "0", "-0.58", "-0.07", "0.33", "0.19", "0.08", "0", "0.17");
		assertEquals("36", launch.determinant.getText());

		// An unchanged component count shows that recalculating reuses the existing grids.
		int components = launch.jf.getContentPane().getComponentCount();
		enter("1", "2", "3", "4", "5", "6", "7", "8", "9");
		type(launch.blankList.get(3), ' ');
		assertEquals(components, launch.jf.getContentPane().getComponentCount());
		assertCells(launch.transposition, "1", "4", "7", "2", "5", "8", "3", "6", "9");
		// Rows 1 to 9 are linearly dependent, so the determinant is 0 and every inverse cell shows
		// "null".
		assertCells(launch.inverse, "null", "null", "null", "null", "null", "null", "null", "null", "null");
		assertEquals("0", launch.determinant.getText());
	}

	@Test
	public void resultsShowAtMostTwoDecimalsWithoutTrailingZeros() {
		Launch.BlankKeyListener listener = listener(launch.blankList.get(0));
		assertEquals("3", listener.getStringResult(3f));
		assertEquals("2.5", listener.getStringResult(2.5f));
		// Rounding −0.001 to two decimals gives "0", not "-0".
		assertEquals("0", listener.getStringResult(-0.001f));
		assertEquals("0.33", listener.getStringResult(1f / 3));
	}
}
