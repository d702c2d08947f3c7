// Stand-in written for this project for the parent package's AbstractMapProvider, which no registry serves.
package org.vaadin.miki.mapcontainer;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * {@link MapProvider} holding items set from a map of maps, a map or a collection of maps.
 */
public abstract class AbstractMapProvider implements MapProvider {

    private final Map<Object, Map<Object, Object>> dataSet = new LinkedHashMap<>();

    private final Map<Object, Class<?>> properties = new LinkedHashMap<>();

    /**
     * Sets the items: the values of a map of maps, the maps of a collection (ids 0, 1, 2...) or a
     * single map (id 0).
     * @param object Object to take the items from
     * @return false when the object has none of those shapes
     */
    @SuppressWarnings("unchecked")
    protected boolean setObject(final Object object) {
        Map<Object, Object> items = new LinkedHashMap<>();
        if (object instanceof Map)
            items.putAll((Map<?, ?>) object);
        else if (object instanceof Collection)
            for (Object item : (Collection<?>) object)
                items.put(items.size(), item);
        else
            return false;
        if (!items.values().stream().allMatch(Map.class::isInstance)) {
            if (!(object instanceof Map))
                return false;
            items = Collections.singletonMap(0, object);
        }
        dataSet.clear();
        properties.clear();
        items.forEach((id, item) -> {
            dataSet.put(id, (Map<Object, Object>) item);
            dataSet.get(id).forEach((property, value) -> {
                Class<?> type = properties.get(property);
                if (value != null)
                    type = type == null ? value.getClass() : commonType(type, value.getClass());
                properties.put(property, type);
            });
        });
        properties.replaceAll((property, type) -> type == null ? Object.class : type);
        return true;
    }

    /**
     * @return nearest superclass of the given type that the other type extends too
     */
    private static Class<?> commonType(final Class<?> type, final Class<?> other) {
        Class<?> common = type;
        while (!common.isAssignableFrom(other))
            common = common.getSuperclass();
        return common;
    }

    @Override
    public Map<Object, Map<Object, Object>> getDataSetMap() {
        return dataSet;
    }

    @Override
    public Map<Object, Class<?>> getPropertiesMap() {
        return properties;
    }

}
