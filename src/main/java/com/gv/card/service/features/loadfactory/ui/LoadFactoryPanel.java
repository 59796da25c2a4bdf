/*
 * A Swing panel that shows one checkbox per requested factory type plus a "Load Factory..." button
 * inside a grouped pane. Each checkbox change reruns processFactorySelection, which enables the
 * button only while at least one created box is checked. Pressing the button asks for
 * confirmation, then sends a map of type name to checked state through the owner's proxy under the
 * SELECTED key's name. Checkbox fields for types that were not requested stay null, so every
 * method checks them before use. cleanUp removes the listeners that the constructor added.
 */
package com.gv.card.service.features.loadfactory.ui;

import com.gv.card.service.features.loadfactory.common.LoadFactoryConstants;
import com.gv.card.service.features.loadfactory.util.FactoryType;
import com.miranda.icontrol.beans.MTBeanConstants;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.panel.MTGenericPanelInterface;
import com.miranda.icontrol.service.LEX;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class LoadFactoryPanel extends JPanel implements ActionListener,
        ItemListener {

    private static final long serialVersionUID = 1L;
    private static final Logger log = Logger.getLogger(LoadFactoryPanel.class);

    private static final String FACTORY = "Factory";
    private static final String LOAD_FACTORY = "Load Factory...";
    private static final String CARD_ALARMS = "Card Alarms";
    private static final String CARD_PARAMETERS = "Card Parameters";
    private static final String CARD_NETWORK = "Network Settings";
    private static final String CARD_PRESETS = "Presets";

    public static String LOAD_FACTORY_WARNING_MSG_SEL = "<html><font size=3>Are you sure you want to load card Factory settings for selected items?</font></html>";
    public static final String LOAD_FACTORY_WARNING_TITLE = "Load Factory Settings Confirmation";

    /**
     * Supplies the proxy that loadFactory uses to send the selection to the card.
     */
    private MTGenericPanelInterface owner;

    /**
     * Each box exists only if its FactoryType was passed to the constructor; otherwise it stays
     * null.
     */
    private JCheckBox chkFactoryParameters, chkFactoryAlarms, chkFactoryNetwork, chkFactoryPreset;
    private JButton btnLoadFactory;
    
    /**
     * Shows only the alarm and parameter boxes; the argument order has no effect because
     * initComponents lays the boxes out in a fixed order.
     */
    public LoadFactoryPanel(MTGenericPanelInterface owner) {
    	 this(owner,FactoryType.DEFAULT_ALARM, FactoryType.DEFAULT_PARAM);
    }

    public LoadFactoryPanel(MTGenericPanelInterface owner,FactoryType ...types) {
        this.owner = owner;
        // Duplicate types collapse in the set, so each checkbox is created at most once and the
        // group width counts distinct types only.
        initComponents(new HashSet<FactoryType>(Arrays.asList(types)));
    }

    private void initComponents(HashSet<FactoryType> enabledFactoryTypes) {

        setLayout(new MTGridLayout(1, 1));

        // The width argument matches the 3 cells each checkbox spans below; for example, two
        // enabled types give 6.
        JPanel factory = MTGenericPanel.createGroupPane(this, FACTORY,
                (3 * enabledFactoryTypes.size()), 4, 0, 0, 1,1);

        // Next free start position; each added box advances it by 3, so the boxes are always
        // ordered parameters, alarms, network, presets (0, 3, 6, 9 when all four are present).
        int position = 0;
        
        if(enabledFactoryTypes.contains(FactoryType.DEFAULT_PARAM)){
        
	        // loadFactoryCardParameters
	        chkFactoryParameters = new JCheckBox(CARD_PARAMETERS);
	        chkFactoryParameters.setFont(MTBeanConstants.fnt10);
	        factory.add(chkFactoryParameters, new MTGridLayoutConstraint(
	                position, 1, 3, 1)); position += 3;
	        
	        chkFactoryParameters.addItemListener(this);
        }
        
        if(enabledFactoryTypes.contains(FactoryType.DEFAULT_ALARM)){
        
	        // loadFactoryCardAlarms
	        chkFactoryAlarms = new JCheckBox(CARD_ALARMS);
	        chkFactoryAlarms.setFont(MTBeanConstants.fnt10);
	        factory.add(chkFactoryAlarms, new MTGridLayoutConstraint(position,
	                1, 3, 1)); position += 3;
	
	
	        chkFactoryAlarms.addItemListener(this);
        }

        if(enabledFactoryTypes.contains(FactoryType.DEFAULT_NETWORK)){

	        // loadFactoryCardNetwork
	        chkFactoryNetwork = new JCheckBox(CARD_NETWORK);
	        chkFactoryNetwork.setFont(MTBeanConstants.fnt10);
	        factory.add(chkFactoryNetwork,
	                new MTGridLayoutConstraint(position, 1, 3, 1)); position += 3;
	
	        chkFactoryNetwork.addItemListener(this);
        }
        
        if(enabledFactoryTypes.contains(FactoryType.DEFAULT_PRESET)){
        
        	// loadFactoryCardPresets
        	chkFactoryPreset = new JCheckBox(CARD_PRESETS);
        	chkFactoryPreset.setFont(MTBeanConstants.fnt10);
        	factory.add(chkFactoryPreset,
        			new MTGridLayoutConstraint(position, 1, 3, 1)); position += 3;
        	
        	chkFactoryPreset.addItemListener(this);
        }

        // loadFactory
        btnLoadFactory = new JButton(LOAD_FACTORY);
        btnLoadFactory.setFont(MTBeanConstants.fnt10);
        // The first value is the number of enabled types, not a multiple of 3 (2 for the default
        // constructor), and the second value is 2 where the checkboxes use 1.
        factory.add(btnLoadFactory, new MTGridLayoutConstraint(
                enabledFactoryTypes.size(), 2, 2, 1));
        
        btnLoadFactory.addActionListener(this);

        // No box is checked yet, so this starts the button disabled.
        processFactorySelection();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only the button registers this listener as an action listener; the check keeps other
        // sources from triggering a load.
        if (e.getSource() == btnLoadFactory) {
            loadFactory();
        }
    }

    private void loadFactory() {

        // Cancel, or closing the dialog, returns without sending anything.
        if (JOptionPane.showConfirmDialog(this, LEX.LOAD_FACTORY_WARNING_MSG_SEL, LOAD_FACTORY_WARNING_TITLE,
        		JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
            return;

        try {
        	
            // Keys are the enum constant names; only types with a created box appear, and
            // unchecked boxes are sent as false rather than left out.
            Map<String, Boolean> map = new HashMap<String, Boolean>();
            
            if(chkFactoryAlarms != null)
            	map.put(FactoryType.DEFAULT_ALARM.toString(), chkFactoryAlarms.isSelected());
            
            if(chkFactoryParameters != null)
            	map.put(FactoryType.DEFAULT_PARAM.toString(), chkFactoryParameters.isSelected());

            if(chkFactoryNetwork != null)
            	map.put(FactoryType.DEFAULT_NETWORK.toString(), chkFactoryNetwork.isSelected());
            
            if(chkFactoryPreset != null)
                map.put(FactoryType.DEFAULT_PRESET.toString(), chkFactoryPreset.isSelected());

            // The whole map goes out in a single call, tagged "SET", under the name of the shared
            // SELECTED key.
            owner.getProxy().setParameter(LoadFactoryConstants.SELECTED.name(),
                    "SET", map);

        } catch (Exception ex) {
            // A failure while building or sending the map is only logged; the user sees no error
            // and the checkboxes keep their state.
            log.error("loadFactory", ex);
        }
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        // The result is recomputed from all boxes rather than from the event, so which box changed
        // does not matter.
        processFactorySelection();
    }

    private void processFactorySelection() {

        // Once one checked box is found, the later checks are skipped; with no boxes created, the
        // button stays disabled.
        boolean buttonEnabled = false;

        if (!buttonEnabled && chkFactoryParameters != null)
            buttonEnabled = chkFactoryParameters.isSelected();

        if (!buttonEnabled && chkFactoryAlarms != null)
            buttonEnabled = chkFactoryAlarms.isSelected();

        if (!buttonEnabled && chkFactoryNetwork != null)
            buttonEnabled = chkFactoryNetwork.isSelected();
        
        if (!buttonEnabled && chkFactoryPreset != null)
            buttonEnabled = chkFactoryPreset.isSelected();


        if (btnLoadFactory != null)
            btnLoadFactory.setEnabled(buttonEnabled);
    }

    /**
     * Detaches this panel from every component it listens to, so after this call clicks and
     * toggles no longer reach it; null boxes were never created and are skipped.
     */
    public void cleanUp() {

        if (btnLoadFactory != null)
            btnLoadFactory.removeActionListener(this);

        if (chkFactoryAlarms != null)
            chkFactoryAlarms.removeItemListener(this);

        if (chkFactoryParameters != null)
            chkFactoryParameters.removeItemListener(this);

        if (chkFactoryNetwork != null)
            chkFactoryNetwork.removeItemListener(this);
        
        if (chkFactoryPreset != null)
        	chkFactoryPreset.removeItemListener(this);
    }
}
