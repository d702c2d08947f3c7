/*
 * Parses the YAML file named by the first argument into a provider, builds a Vaadin container from
 * it for the printout, then writes the same provider back to standard output.
 */
package test.org.vaadin.miki.mapcontainer.yaml;

import java.io.FileInputStream;
import java.io.InputStream;

import org.vaadin.miki.mapcontainer.MapContainer;
import org.vaadin.miki.mapcontainer.MapProvider;
import org.vaadin.miki.mapcontainer.yaml.YamlMapProvider;

/**
 * Prints the rows of the YAML file named by the argument, then writes it back as YAML.
 */
public class YamlExample {

    public static void main(final String[] args) throws Exception {
        MapProvider provider;
        // The stream is closed as soon as read returns, before the container is built.
        try (InputStream is = new FileInputStream(args[0])) {
            provider = YamlMapProvider.read(is);
        }
        MapContainer container = new MapContainer(provider);
        for (Object id : container.getItemIds()) {
            // Each line holds the item id, then one tab-separated value per container property;
            // absent values print as "null".
            StringBuilder row = new StringBuilder(String.valueOf(id));
            for (Object property : container.getContainerPropertyIds())
                row.append('\t').append(container.getContainerProperty(id, property).getValue());
            System.out.println(row);
        }
        YamlMapProvider.write(System.out, provider);
    }

}
