package selteno;

import java.awt.Dimension;
import java.awt.Label;
import java.awt.TextField;

/**
 * This is a control panel for selteno with debug support.
 * 
 */
public class HoDebugPanel extends HoControlPanel {
    /**
     * Hides the parent's lScale, so updateScale still writes to the parent's label.
     */
    Label lScale;
    Label lD;
    TextField tfScale;
    
    /**
     * <code>HoDebugPanel</code> constructor.
     * @param selteno an instance of the model that this panel controls.
     */
    public HoDebugPanel(Selteno selteno){
        super(selteno);
        add(lScale = new Label("Scale"));
        add(tfScale = new TextField(""));
        add(lD = new Label("this is a debug text"));
    }
    
    public Dimension getMinimumSize(){
        return new Dimension(700, 100);
    }
    
    /**
     * this method is overridden for debug purpose.
     */
    public void updateModel(){
        super.updateModel();  
        // Runs after super.updateModel, so the typed scale replaces the one t() chose. An empty
        // field keeps that scale.
        if(tfScale.getText().trim().length() > 0)
            model.scale(Double.parseDouble(tfScale.getText()));
    }
    /**
     * set the debug text to show in this panel.
     */
    public void setDebugText(String text){
        lD.setText(text);
    }
}
