// Stand-in written for this project for the parent package's MapProvider, which no registry serves.
package org.vaadin.miki.mapcontainer;

import java.util.Map;

/**
 * Source of the items and properties of a {@link MapContainer}.
 */
public interface MapProvider {

    /**
     * Thrown when data cannot be turned into items.
     */
    class MapProviderException extends Exception {
        public MapProviderException(final String message) {
            super(message);
        }
    }

    /**
     * @return item id mapped to that item's property values
     */
    Map<Object, Map<Object, Object>> getDataSetMap();

    /**
     * @return property id mapped to the type of its values
     */
    Map<Object, Class<?>> getPropertiesMap();

}
