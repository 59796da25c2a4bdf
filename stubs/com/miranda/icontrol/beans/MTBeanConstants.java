// Stand-in for the host program that loads card panels: only the members LoadFactoryPanel uses.
package com.miranda.icontrol.beans;

import java.awt.Font;

public class MTBeanConstants {

    public static final Font fnt10 = new Font(Font.DIALOG, Font.PLAIN, 10);
}
