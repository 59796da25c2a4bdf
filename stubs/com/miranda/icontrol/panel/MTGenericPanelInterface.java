// Stand-in for the host program that loads card panels: the owner of a card's panels.
package com.miranda.icontrol.panel;

public interface MTGenericPanelInterface {

    MTPanelProxy getProxy();
}
