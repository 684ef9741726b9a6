/*
 * When its checkbox becomes selected, sets realp(false) on the model and repaints the oscillators;
 * deselection events are ignored.
 */
package selteno;

import java.awt.Checkbox;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RealOffListener implements ItemListener {
  private final QHoControlPanel owner;
  RealOffListener(QHoControlPanel panel) {
    owner = panel;
  }
  public void itemStateChanged(ItemEvent ie) {
    if (((Checkbox)ie.getSource()).getState()) {
      owner.model.realp(false);
      owner.model.repaintOscs();
    }
  }
}
