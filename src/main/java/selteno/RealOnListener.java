/*
 * When its checkbox becomes selected, sets realp(true) on the model and repaints the oscillators;
 * deselection events are ignored.
 */
package selteno;

import java.awt.Checkbox;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RealOnListener implements ItemListener {
  private final QHoControlPanel owner;
  RealOnListener(QHoControlPanel panel) {
    owner = panel;
  }
  public void itemStateChanged(ItemEvent ie) {
    if (((Checkbox)ie.getSource()).getState()) {
      owner.model.realp(true);
      owner.model.repaintOscs();
    }
  }
}
