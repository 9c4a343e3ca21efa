package app.core2;

import com.bumptech.glide.util.pool.FactoryPools;
import java.util.ArrayList;

public class ListFactory implements FactoryPools.Factory {

    public ListFactory() {
    }

    @Override
    public Object create() {
        return new ArrayList();
    }

    /** The shared frozen empty list of a repeated field. */
    public static <L> L emptyList() {
        return ProtoArrayList.emptyList();
    }
}
