/*
 * Feeds the shared container tests a provider read from a YAML list of three maps, so list items
 * get generated ids and the third item lacks the "other" property.
 */
package test.org.vaadin.miki.mapcontainer.yaml;

import java.io.ByteArrayInputStream;

import org.vaadin.miki.mapcontainer.MapProvider;
import org.vaadin.miki.mapcontainer.yaml.YamlMapProvider;

import test.org.vaadin.miki.mapcontainer.MapContainerTest;

public class YamlMapContainerTest extends MapContainerTest {

    private static final String YAML = "- prop: 1\n  other: text\n" +
                                       "- prop: 11\n  other: anything\n" +
                                       "- prop: 5\n";

    @Override
    protected MapProvider getMapProvider() throws Exception {
        return YamlMapProvider.read(new ByteArrayInputStream(YAML.getBytes()));
    }
}
