// Example host: does an applet host's part for the applet class named by the first argument.
// It makes the applet, puts it in a Frame, calls init() and start(), and shows it; closing the
// window ends the program.
import java.applet.Applet;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AppletFrame {
	public static void main(String[] args) throws Exception {
		Applet applet = (Applet)Class.forName(args[0]).getDeclaredConstructor().newInstance();
		Frame frame = new Frame(args[0]);
		frame.add(applet);
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				System.exit(0);
			}
		});
		applet.init();
		applet.start();
		frame.pack();
		frame.setVisible(true);
	}
}
