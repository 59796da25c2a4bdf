// Stand-in for the host program that loads card panels: the host's texts that LoadFactoryPanel shows.
package com.miranda.icontrol.service;

public class LEX {

    public static final String LOAD_FACTORY_WARNING_MSG_SEL = "Are you sure you want to load card Factory settings for selected items?";
}
