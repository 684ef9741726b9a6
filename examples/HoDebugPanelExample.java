// Example: a Selteno applet with a HoDebugPanel for it below. The panel's Update applies the
// typed T, then the typed scale. Closing the window ends the program.
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import selteno.HoDebugPanel;
import selteno.Selteno;

public class HoDebugPanelExample {
	public static void main(String[] args){
		Selteno selteno = new Selteno();
		selteno.init();
		HoDebugPanel panel = new HoDebugPanel(selteno);
		panel.setDebugText("debug: type T and Scale, then Update");
		Frame frame = new Frame("HoDebugPanelExample");
		frame.add(selteno, BorderLayout.CENTER);
		frame.add(panel, BorderLayout.SOUTH);
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				System.exit(0);
			}
		});
		frame.pack();
		frame.setVisible(true);
	}
}
