package com.gv.card.service.features.loadfactory.common;

/**
 * The filter that starts the load-factory keys.
 */
public enum LoadFactoryFilters {
	
	LOAD_FACTORY
}
