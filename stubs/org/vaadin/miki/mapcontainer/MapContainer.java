// Stand-in written for this project for the parent package's MapContainer, which no registry serves.
package org.vaadin.miki.mapcontainer;

import com.vaadin.data.Item;
import com.vaadin.data.util.IndexedContainer;

/**
 * Vaadin container with a row for each item of a {@link MapProvider}.
 */
public class MapContainer extends IndexedContainer {

    /**
     * Adds the provider's properties, then its items.
     * @param provider Provider to take properties and items from
     */
    @SuppressWarnings("unchecked")
    public MapContainer(final MapProvider provider) {
        provider.getPropertiesMap().forEach((property, type) -> addContainerProperty(property, type, null));
        provider.getDataSetMap().forEach((id, values) -> {
            Item item = addItem(id);
            values.forEach((property, value) -> item.getItemProperty(property).setValue(value));
        });
    }

}
