/*
 * Checks that YAML text is turned into a data-set map and back again. Before each test a fresh
 * provider is read from a map of maps. The tests then inspect its contents, write it out and read
 * it back for comparison, and try a flat map and shapes that must be rejected.
 */
package test.org.vaadin.miki.mapcontainer.yaml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Map;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.vaadin.miki.mapcontainer.MapProvider;
import org.vaadin.miki.mapcontainer.MapProvider.MapProviderException;
import org.vaadin.miki.mapcontainer.yaml.YamlMapProvider;

public class YamlMapProviderTest {
    
    /**
     * Outer keys become item ids and inner maps their properties; "baz" has no "other" entry,
     * which the null check below relies on.
     */
    private static final String YAML =
            "foo:\n"+
            "  prop: 10\n" + 
            "  other: text\n" +
            "bar:\n" +
            "  prop: 1\n" +
            "  other: something\n" +
            "baz:\n" +
            "  prop: 5\n";
    
    private MapProvider provider;
    
    @Before
    public void setUp() throws Exception {
        // Re-read before every test, so no test sees changes made by another.
        provider = YamlMapProvider.read(new ByteArrayInputStream(YAML.getBytes()));
    }
    
    @Test
    public void testDataMap() {
        Map<Object, Map<Object, Object>> map = provider.getDataSetMap();
        
        Assert.assertEquals(3, map.size());
        for(Object key : new Object[] { "foo", "bar", "baz" }) {
            Assert.assertTrue(map.containsKey(key));
            Assert.assertTrue(map.get(key).containsKey("prop"));
        }
        
        // The expected int is boxed to Integer, which matches because SnakeYAML loads small whole
        // numbers as Integer.
        Assert.assertEquals(10, map.get("foo").get("prop"));
        Assert.assertEquals(1, map.get("bar").get("prop"));
        Assert.assertEquals(5, map.get("baz").get("prop"));
        
        Assert.assertEquals("text", map.get("foo").get("other"));
        Assert.assertEquals("something", map.get("bar").get("other"));
        // A property missing from an item's inner map reads as null rather than failing.
        Assert.assertNull(map.get("baz").get("other"));
    }
    
    @Test
    public void testReadWrite() throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Dumps to memory and reloads those bytes, so the comparison covers both write and read.
        YamlMapProvider.write(bos, provider);
        ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
        
        MapProvider read = YamlMapProvider.read(bis);
        
        Assert.assertEquals(provider.getDataSetMap(), read.getDataSetMap());
        // Both maps must survive the round trip unchanged.
        Assert.assertEquals(provider.getPropertiesMap(), read.getPropertiesMap());
        
        // Non-ASCII text is written as UTF-8, which read expects, whatever the platform's charset.
        MapProvider text = YamlMapProvider.read(new ByteArrayInputStream("prop: \"\\u00e9\"\n".getBytes()));
        // Clearing the buffer keeps the first dump's bytes out of the second read.
        bos.reset();
        YamlMapProvider.write(bos, text);
        Assert.assertEquals(text.getDataSetMap(), YamlMapProvider.read(new ByteArrayInputStream(bos.toByteArray())).getDataSetMap());
    }
    
    @Test
    public void testOtherShapes() throws Exception {
        // A flat map is one item with id 0; a scalar, or a list holding one, is no shape at all.
        MapProvider flat = YamlMapProvider.read(new ByteArrayInputStream("prop: 1\n".getBytes()));
        // The single map comes back under the integer id 0, holding its own key and value.
        Assert.assertEquals(Collections.singletonMap(0, Collections.singletonMap("prop", 1)), flat.getDataSetMap());
        for (String yaml : new String[] { "just text", "- 1\n" })
            Assert.assertThrows(MapProviderException.class, () -> YamlMapProvider.read(new ByteArrayInputStream(yaml.getBytes())));
    }
    
}
