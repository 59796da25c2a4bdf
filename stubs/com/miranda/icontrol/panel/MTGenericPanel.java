// Stand-in for the host program that loads card panels: only the members LoadFactoryPanel uses.
package com.miranda.icontrol.panel;

import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;

import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class MTGenericPanel {

    /**
     * Adds to parent, on the given cells, a titled group laid out as a grid of columns x rows.
     */
    public static JPanel createGroupPane(Container parent, String title, int columns, int rows,
            int x, int y, int width, int height) {
        JPanel group = new JPanel(new MTGridLayout(columns, rows));
        group.setBorder(BorderFactory.createTitledBorder(title));
        parent.add(group, new MTGridLayoutConstraint(x, y, width, height));
        return group;
    }
}
