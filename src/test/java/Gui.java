import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Finds and clicks the program's controls the way a user reaches them, on the event thread.
 */
public class Gui {

	public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> p) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && p.test(type.cast(c)))
				return type.cast(c);
			if (c instanceof Container) {
				T t = find((Container) c, type, p);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	public static AbstractButton button(Container root, String key) {
		String text = FacileParam.loadLanguage(key);
		AbstractButton b = find(root, AbstractButton.class, x -> text.equals(x.getText()));
		if (b == null)
			throw new AssertionError("no button " + text);
		return b;
	}

	public static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	public static void click(Container root, String key) throws Exception {
		AbstractButton b = button(root, key);
		onEdt(b::doClick);
	}

	/** The page WinEn shows in its main panel. */
	public static Component page(JFrame f) {
		JPanel tab = find(f.getContentPane(), JPanel.class, p -> "PANEL1".equals(p.getName()));
		return tab.getComponentCount() > 0 ? tab.getComponent(0) : null;
	}

	public static void waitFor(String what, BooleanSupplier ok) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!ok.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			Thread.sleep(50);
		}
	}

	public static JFrame frame() throws Exception {
		JFrame[] f = new JFrame[1];
		waitFor("the window", () -> {
			for (Frame x : Frame.getFrames())
				if (x instanceof JFrame && x.isShowing())
					f[0] = (JFrame) x;
			return f[0] != null;
		});
		return f[0];
	}

	/** Starts the program as its main does, but on a daemon thread that a test may leave. */
	public static MainThread start() throws Exception {
		MainThread th = new MainThread();
		th.setDaemon(true);
		th.start();
		return th;
	}

	/** Waits for a modal dialog of the given class, like an option pane or a file chooser. */
	public static <T extends Component> T dialogWith(Class<T> type) throws Exception {
		Object[] found = new Object[1];
		waitFor("a dialog with " + type.getSimpleName(), () -> {
			for (Window w : Window.getWindows())
				if (w instanceof javax.swing.JDialog && w.isShowing()) {
					T t = find((Container) w, type, x -> true);
					if (t != null)
						found[0] = t;
				}
			return found[0] != null;
		});
		return type.cast(found[0]);
	}

	/** Clicks the button of the showing option dialog, by its language key or text. */
	public static void answer(String key) throws Exception {
		click(dialogWith(javax.swing.JOptionPane.class), key);
	}

	/** Clicks a button whose action opens a modal dialog, so the click must not wait. */
	public static void clickLater(Container root, String key) {
		AbstractButton b = button(root, key);
		SwingUtilities.invokeLater(b::doClick);
	}

	/** A private control of a page, as the user sees it on screen. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) throws Exception {
		java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}

	public static String text(Object owner, String name) throws Exception {
		return Gui.<javax.swing.text.JTextComponent>field(owner, name).getText();
	}

	/** Waits until a page's text field shows the value. */
	public static void waitText(Object owner, String name, String value) throws Exception {
		waitFor(name + " = " + value, () -> {
			try {
				return value.equals(text(owner, name));
			} catch (Exception e) {
				return false;
			}
		});
	}

	/** Opens the program's window as MainThread does, with the given application state. */
	public static WinEn window(FacileApp fapp, MainThread th) throws Exception {
		WinEn[] w = new WinEn[1];
		onEdt(() -> {
			w[0] = new WinEn(fapp, th);
			w[0].facileShow();
		});
		return w[0];
	}

	public static void closeAll() throws Exception {
		onEdt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}
}
