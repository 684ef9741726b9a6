/*
 * Builds the control strip for a QSelteno model and wires each widget straight to it: Start calls
 * run, Stop clears the running flag, Update copies the T text field into the model, and Reset does
 * that copy before resetting. Real and Phase share one CheckboxGroup, so selecting one deselects
 * the other; Real goes through RealOnListener, Phase through RealOffListener, and the mesh box
 * through MeshListener.
 */
package selteno;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class QHoControlPanel extends HoControlPanel {
  QSelteno model;
	
  /**
   * Adds no widgets and leaves model null; the listeners and updateModel all need the model set by
   * the other constructor.
   */
  public QHoControlPanel(){
	}

  public QHoControlPanel(QSelteno selteno) {
    super();
    model = selteno;
    add(bStart = new Button("Start"));
    bStart.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e){
          model.run();
        }
    });
    add(bStop = new Button("Stop"));
    bStop.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e){
          model.isRunning(false);
        }
    });
    add(bReset = new Button("Reset"));
    bReset.addActionListener(new ActionListener() {
  public void actionPerformed(ActionEvent e){
    // Applying the text field first means the reset runs at the temperature just typed.
    updateModel();
    model.reset();
  }});
   
    add(bUpdate = new Button("Update"));
    bUpdate.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e){
          updateModel();
        }});
    add(lT = new Label("T:"));
    double t = model.t();
    add(tfT = new TextField(""+t));
    oGroup = new CheckboxGroup();
    add(oReal = new Checkbox("Real", oGroup, true));
    oReal.addItemListener(new RealOnListener(this));
    add(oPhase = new Checkbox("Phase", oGroup, false));
    oPhase.addItemListener(new RealOffListener(this));
    add(cMesh = new Checkbox("mesh"));
    cMesh.addItemListener(new MeshListener(this));
  }

  public void updateModel() {
    // Text that is not a number makes parseDouble throw NumberFormatException before model.t is
    // reached, so T stays unchanged.
    model.t(Double.parseDouble(tfT.getText()));
  }
  public void updateScale(double scale) {
  }
}
