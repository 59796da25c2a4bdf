package com.gv.card.service.features.loadfactory.common;

/**
 * The tokens that end the load-factory keys.
 */
public enum LoadFactoryTokens {
	
	FACTORY_DEFAULT_SELECTED
}
