// Stand-in for the host program that loads card panels: the host hands each value on to the card.
package com.miranda.icontrol.panel;

public interface MTPanelProxy {

    void setParameter(String name, String action, Object value);
}
