/*
 * Kinds of factory defaults offered; constant names become keys of the map the panel sends.
 */
package com.gv.card.service.features.loadfactory.util;

public enum FactoryType {
	
	DEFAULT_ALARM,
	DEFAULT_PARAM,
	DEFAULT_NETWORK,
	DEFAULT_PRESET
}
