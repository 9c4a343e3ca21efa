/*
 * Entry-set view of a multimap's map form: membership goes to the backing map's entry set,
 * iteration to AsMapEntryIterator, and removal deletes the whole key from the owning multimap.
 */
package app.core2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends MapEntrySet5
{

    @Override
    public final boolean contains(Object obj)
    {
        Collection collection = map.backingMap.entrySet();
        if (collection == null)
        {
            throw new NullPointerException();
        }
        // A ClassCastException or NullPointerException from the backing set counts as not
        // contained, so odd arguments give false instead of throwing.
        try
        {
            return collection.contains(obj);
        }
        catch (ClassCastException | NullPointerException e)
        {
            return false;
        }
    }

    public MapEntrySet(MultimapAsMap map)
    {
        this.map = map;
    }

    @Override
    public final Map map()
    {
        return map;
    }

    @Override
    public final Iterator iterator()
    {
        return new AsMapEntryIterator(map);
    }

    @Override
    public final boolean remove(Object obj)
    {
        if (!contains(obj))
        {
            return false;
        } else
        {
            Map.Entry entry = (Map.Entry) obj;
            // Removes every value under the key; the owner is cast to MapBasedMultimap.
            MapBasedMultimap.removeKey((MapBasedMultimap) map.owner, entry.getKey());
            return true;
        }
    }

    private final MultimapAsMap map;
}
