// Stand-in for the host program that loads card panels: a grid of equal cells, each component
// on the cells that its MTGridLayoutConstraint names.
package com.miranda.icontrol.beans;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

public class MTGridLayout implements LayoutManager2 {

    private final int columns, rows;
    private final Map<Component, MTGridLayoutConstraint> cells = new HashMap<Component, MTGridLayoutConstraint>();

    public MTGridLayout(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
    }

    public void addLayoutComponent(Component comp, Object constraint) {
        cells.put(comp, (MTGridLayoutConstraint) constraint);
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
        cells.remove(comp);
    }

    /**
     * The grid grows to every cell that a constraint reaches, so a group of 0 columns still
     * shows its button.
     */
    private Dimension grid() {
        Dimension grid = new Dimension(columns, rows);
        for (MTGridLayoutConstraint c : cells.values()) {
            grid.width = Math.max(grid.width, c.x + c.width);
            grid.height = Math.max(grid.height, c.y + c.height);
        }
        return grid;
    }

    // Cells big enough for every component's preferred size.
    public Dimension preferredLayoutSize(Container parent) {
        Dimension grid = grid(), cell = new Dimension();
        for (Map.Entry<Component, MTGridLayoutConstraint> e : cells.entrySet()) {
            Dimension size = e.getKey().getPreferredSize();
            cell.width = Math.max(cell.width, (size.width + e.getValue().width - 1) / e.getValue().width);
            cell.height = Math.max(cell.height, (size.height + e.getValue().height - 1) / e.getValue().height);
        }
        Insets in = parent.getInsets();
        return new Dimension(grid.width * cell.width + in.left + in.right,
                grid.height * cell.height + in.top + in.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public void layoutContainer(Container parent) {
        Dimension grid = grid();
        Insets in = parent.getInsets();
        double width = (parent.getWidth() - in.left - in.right) / (double) grid.width;
        double height = (parent.getHeight() - in.top - in.bottom) / (double) grid.height;
        for (Map.Entry<Component, MTGridLayoutConstraint> e : cells.entrySet()) {
            MTGridLayoutConstraint c = e.getValue();
            int x = (int) (c.x * width), y = (int) (c.y * height);
            e.getKey().setBounds(in.left + x, in.top + y, (int) ((c.x + c.width) * width) - x,
                    (int) ((c.y + c.height) * height) - y);
        }
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    public void invalidateLayout(Container target) {
    }
}
