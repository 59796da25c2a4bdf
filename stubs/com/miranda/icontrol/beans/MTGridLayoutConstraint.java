// Stand-in for the host program that loads card panels: the cells a component takes in MTGridLayout.
package com.miranda.icontrol.beans;

public class MTGridLayoutConstraint {

    public final int x, y, width, height;

    public MTGridLayoutConstraint(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
