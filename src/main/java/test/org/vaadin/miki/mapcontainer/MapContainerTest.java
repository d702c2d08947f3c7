package test.org.vaadin.miki.mapcontainer;

import org.junit.Assert;
import org.junit.Test;
import org.vaadin.miki.mapcontainer.MapContainer;
import org.vaadin.miki.mapcontainer.MapProvider;

/**
 * Subclasses supply the provider; these checks rely on the three items described on
 * getMapProvider.
 */
public abstract class MapContainerTest {

    /**
     * @return provider of three items with "prop" 1, 11 and 5, the one with 5 lacking "other"
     */
    protected abstract MapProvider getMapProvider() throws Exception;

    @Test
    public void testSortedRows() throws Exception {
        MapContainer container = new MapContainer(getMapProvider());
        Assert.assertEquals(3, container.size());

        // Values keep their types, so they sort as numbers, not as text.
        container.sort(new Object[] { "prop" }, new boolean[] { true });
        Object[] props = container.getItemIds().stream().map(id -> container.getContainerProperty(id, "prop").getValue()).toArray();
        Assert.assertArrayEquals(new Object[] { 1, 5, 11 }, props);
        // After the ascending sort, index 1 holds the item with 5, which lacks "other", so its
        // value must read as null.
        Assert.assertNull(container.getContainerProperty(container.getIdByIndex(1), "other").getValue());
    }

}
