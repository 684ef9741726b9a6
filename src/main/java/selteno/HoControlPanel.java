/*
 * Builds an AWT row of controls that forwards user actions to a Selteno model. The controls are
 * Start, Stop, Reset and Update buttons, a temperature field, a Real/Phase choice, a mesh toggle
 * and a scale label. Each listener calls straight into the model, and the model calls back through
 * updateScale when its scale changes. The one-argument constructor reads model.t() to fill the
 * field, so the model's temperature must be set before the panel is built.
 */
package selteno;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * this is a control panel for Selteno
 *
 */
public class HoControlPanel extends Panel {
    Label lT;
    Label lScale;
    TextField tfT;
    Button bStart;
    Button bStop;
    Button bReset;
    Button bUpdate;
    Checkbox oPhase;
    Checkbox oReal;
    CheckboxGroup oGroup;
    Checkbox cMesh;
    
    Selteno model;
    
    /**
     * <code>HoControlPanel</code> constructor.
     */
    public HoControlPanel() {
        // Builds an empty panel with no model and no controls.
        super();
    }
    
    /**
     * <code>HoControlPanel</code> constructor.
     * @param selteno an instance of the model that this panel controls.
     */
    public HoControlPanel(Selteno selteno) {
        super();
        model = selteno;
        
        add(bStart = new Button("Start"));
        bStart.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                model.run();
            }
        });
        
        add(bStop = new Button("Stop"));
        bStop.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                model.isRunning(false);
            }
        });
        
        add(bReset = new Button("Reset"));
        bReset.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The typed temperature is applied before reset, so the new energies are drawn
                // with it.
                updateModel();
				model.reset();
            }
        });
        
        add(bUpdate = new Button("Update"));
        bUpdate.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
               updateModel();
            }
        });
        
        add(lT = new Label("T:"));
        double t = model.t();
        add(tfT = new TextField("" + t));
        
        // Real and Phase share this group, so selecting one clears the other. Mesh stays an
        // independent checkbox.
        oGroup = new CheckboxGroup();
        cMesh =new Checkbox("mesh");
		add(oReal = new Checkbox("Real",oGroup,true));
		oReal.addItemListener(new ItemListener()
		{
		    public void itemStateChanged(ItemEvent e)
		    {
		        Checkbox b = (Checkbox)e.getSource();
		        // Only a change to the selected state switches the model to real mode and redraws;
		        // a deselected state is ignored.
		        if(b.getState() == true){
		            model.realp(true);
		            model.repaintOscs();
		        }
		    }
		});
		add(oPhase = new Checkbox("Phase",oGroup,false));
        oPhase.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                Checkbox b = (Checkbox)e.getSource();
                if(b.getState() == true){
                    model.realp(false);
                    model.repaintOscs();
                }
            }
        });

        add(cMesh);
        cMesh.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                Checkbox box = (Checkbox)e.getSource();
                model.meshp(box.getState());
                model.repaintOscs();
            }
        });
        add(lScale = new Label("Scale:   x"));
    }
    /**
     * set the current model value to the values from this control panel.
     */
    public void updateModel(){
        // Double.parseDouble throws NumberFormatException on text that is not a number, and the
        // exception leaves the calling button listener. model.t also picks a new scale, which
        // calls back into updateScale.
        model.t(Double.parseDouble(tfT.getText()));
    }
    /**
     * set the current scale of this panel.
     */
    public void updateScale(double d){
        // Shows magnification relative to scale 10: d of 10 gives "Scale: 1.0x", and d of 2 gives
        // "Scale: 5.0x".
        lScale.setText("Scale: " + (10./d) +"x" );
    }
}
