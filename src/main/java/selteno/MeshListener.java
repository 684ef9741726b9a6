/*
 * Forwards the mesh checkbox state to the panel's model via meshp, then has the model repaint the
 * oscillators.
 */
package selteno;

import java.awt.Checkbox;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MeshListener implements ItemListener {
  private final QHoControlPanel owner;
  MeshListener(QHoControlPanel panel) {
    owner = panel;
  }
  public void itemStateChanged(ItemEvent ie) {
    owner.model.meshp(((Checkbox)ie.getSource()).getState());
    owner.model.repaintOscs();
  }
}
