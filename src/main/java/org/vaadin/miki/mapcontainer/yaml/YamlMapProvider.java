package org.vaadin.miki.mapcontainer.yaml;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import org.vaadin.miki.mapcontainer.AbstractMapProvider;
import org.vaadin.miki.mapcontainer.MapProvider;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public class YamlMapProvider extends AbstractMapProvider {
    
    private YamlMapProvider(final InputStream is) throws MapProviderException {
        // SafeConstructor builds only standard YAML types (maps, lists, strings, numbers), so the
        // loaded object can only be one of the shapes setObject accepts or something it rejects.
        Yaml yaml = new Yaml(new SafeConstructor());
        // Only the first YAML document in the stream is read.
        Object object = yaml.load(is);
        // now object has three formats possible: map of maps, map or collection
        if (!setObject(object))
            throw new MapProviderException("YAML is not formatted properly (must be either map of maps, map or collection).");
    }
    
    /**
     * Reads a map from YAML {@link InputStream}
     * @param is Input stream to read (shall not be null)
     * @return MapProvider instance
     * @throws MapProviderException when the YAML is not a map of maps, a map or a collection
     */
    public static final MapProvider read(final InputStream is) throws MapProviderException {
        // Parsing happens eagerly here, so malformed or wrongly shaped input fails at read time.
        return new YamlMapProvider(is);
    }
    
    /**
     * Writes a map to a provided {@link OutputStream}.
     * 
     * @param os Output stream to write to (shall not be null)
     * @param mapProvider {@link MapProvider} to pass 
     */
    public static final void write(final OutputStream os, final MapProvider mapProvider) {
        // Dumping uses a default Yaml instance, so the output is plain nested maps that read can
        // load back.
        Yaml yaml = new Yaml();
        yaml.dump(mapProvider.getDataSetMap(), new OutputStreamWriter(os, StandardCharsets.UTF_8));
    }
    
}
