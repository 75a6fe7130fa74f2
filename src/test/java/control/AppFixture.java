package control;

import static org.junit.Assert.fail;

import background.systemVariables.SimpleVariable;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * Opens the program as a user does, through VizzMain.main, and drives its window. Needs a display
 * (xvfb-run in CI).
 */
public abstract class AppFixture {

	protected VizzMain app;
	protected JFrame frame;

	/** Records the cancel that ends a run, so a test can step a run as the Start button's timer does. */
	static class RecordingTimer extends Timer {
		volatile boolean cancelled;

		RecordingTimer() {
			super(true);
		}

		@Override
		public void cancel() {
			cancelled = true;
			super.cancel();
		}
	}

	@Before
	public void open() {
		onEdt(() -> VizzMain.main(new String[0]));
		for (Frame f : Frame.getFrames()) {
			if (f.isDisplayable() && f instanceof JFrame
					&& ((JFrame) f).getContentPane().getComponent(0) instanceof VizzMain) {
				frame = (JFrame) f;
				app = (VizzMain) frame.getContentPane().getComponent(0);
			}
		}
		waitFor(() -> app.vizPanel.tableIsSet);
	}

	@After
	public void close() {
		if (app.cm.timer != null)
			app.cm.timer.cancel();
		onEdt(frame::dispose);
	}

	protected void onEdt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	protected void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	protected void languages(String code, String visual) {
		onEdt(() -> {
			app.codeBox.setSelectedItem(code);
			app.visualBox.setSelectedItem(visual);
		});
	}

	/** Types the program and the input, and presses the process button. */
	protected void prepare(String program, String input) {
		onEdt(() -> {
			app.inputText.setText(program);
			app.inputArea.setText(input);
			app.process.doClick();
		});
		waitFor(() -> app.vizPanel.tableIsSet);
	}

	/**
	 * Applies one command per tick, as CommandTimerTask does, until the run cancels its timer. As
	 * with java.util.Timer, an exception in a step ends the run.
	 */
	protected void step() {
		RecordingTimer timer = new RecordingTimer();
		app.cm.setTTask(timer, null);
		try {
			while (!timer.cancelled)
				app.cm.applyNextCommand();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/** Prepares and runs a program and returns what it wrote to Output. */
	protected String run(String program, String input) {
		prepare(program, input);
		step();
		return app.outputArea.getText();
	}

	protected String errors() {
		return app.errorArea.getText().trim();
	}

	protected SimpleVariable variable(String name) {
		return app.cm.variableManager.getVariableByName(name);
	}

	/** The toolbar or question button with this tooltip or text keyword. */
	protected JButton button(String keyword) {
		for (JComponent c : app.gui.componentsWithTooltip.keySet())
			if (keyword.equals(app.gui.componentsWithTooltip.get(c)))
				return (JButton) c;
		for (JButton b : app.gui.buttonsWithText.keySet())
			if (keyword.equals(app.gui.buttonsWithText.get(b)))
				return b;
		throw new AssertionError("no button " + keyword);
	}

	/** Presses a button without waiting, for buttons that open a modal dialog. */
	protected void press(String keyword) {
		SwingUtilities.invokeLater(button(keyword)::doClick);
	}

	/** Waits for a file dialog and chooses this file in it, or cancels it when file is null. */
	protected void chooseInNextFileDialog(File file) {
		JFileChooser[] chooser = new JFileChooser[1];
		waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w != frame && (chooser[0] = findChooser(w)) != null)
					return true;
			return false;
		});
		onEdt(() -> {
			if (file == null) {
				chooser[0].cancelSelection();
				return;
			}
			chooser[0].setSelectedFile(file);
			chooser[0].approveSelection();
		});
	}

	private static JFileChooser findChooser(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JFileChooser)
				return (JFileChooser) child;
			if (child instanceof Container) {
				JFileChooser found = findChooser((Container) child);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
