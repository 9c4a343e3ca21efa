/*
 * Holds a session configuration message on the GeneratedMessage2 runtime. It has scalars with
 * presence bits in flags, a name and label, and four repeated lists. dynamicMethod answers the
 * runtime's numbered requests: new instance, new builder, field info, default instance, a lazy
 * parser and initialization state. Static helpers change an instance, and the Builder calls them
 * on its message after copyOnWrite when already built. Lists start as EmptyLists' empty list, and
 * a list is swapped for a mutable copy before its first in-place change.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Collections;
import java.util.List;

public final class SessionConfig3 extends GeneratedMessage2<SessionConfig3, SessionConfig3.Builder> implements ConfigOrBuilder {

  private static volatile LiteParser<SessionConfig3> PARSER;
  private static final SessionConfig3 DEFAULT_INSTANCE;
  /**
   * Bit 1 backs hasCount and bit 2 hasTimestamp; flags 3 reports both as present.
   */
  private int flags;
  private long timestamp;
  private int intValue;
  private boolean enabled;
  private String name;
  private ImmutableList2<ItemA> itemsA;
  private ImmutableList2<ItemB> itemsB;
  private ImmutableList2<ListMessage> itemsC;
  private String label;
  private ImmutableList2<ItemD> itemsD;

  public static void setItemB(SessionConfig3 instance, int index, ItemB data) {
    if (instance == null) throw null;
    // getClass throws NullPointerException for a null element before the list is touched.
    data.getClass();
    ImmutableList2<ItemB> list = instance.itemsB;
    // An immutable list is replaced by GeneratedMessage2.mutableCopy first, so set only runs on a
    // list that reported itself mutable.
    if (list.isImmutable()) {
      instance.itemsB = GeneratedMessage2.mutableCopy(list);
    }
    instance.itemsB.set(index, data);
  }

  @Override
  public Object dynamicMethod(int methodId, Object param0, Object param1) {
    // methodId maps through SessionConfigSwitchMap.ordinals at methodId - 1; 0 or an id past the
    // table throws ArrayIndexOutOfBoundsException, and unmatched ordinals reach
    // UnsupportedOperationException.
    switch (SessionConfigSwitchMap.ordinals[methodId - 1]) {
      case 1: return new SessionConfig3();
      case 2: return new SessionConfig3.Builder((SessionConfigSwitchMap) null);
      case 3: {
        // Field info interleaves NativeBridge strings with the ItemA, ItemB, ListMessage and ItemD
        // classes and goes to RawMessageInfoLite with the default instance.
        Object[] symbols = new Object[] {
            NativeBridge.___78(14376),
            NativeBridge.___78(14377),
            NativeBridge.___78(14378),
            NativeBridge.___78(14379),
            NativeBridge.___78(14380),
            ItemA.class,
            NativeBridge.___78(14381),
            ItemB.class,
            NativeBridge.___78(14382),
            ListMessage.class,
            NativeBridge.___78(14383),
            NativeBridge.___78(14384),
            NativeBridge.___78(14385),
            ItemD.class
        };
        return new RawMessageInfoLite(DEFAULT_INSTANCE, "", symbols);
      }
      case 4: return DEFAULT_INSTANCE;
      case 5: {
        // Double-checked locking: PARSER is read outside the lock and re-read inside, so
        // concurrent first callers share one parser.
        LiteParser parser = PARSER;
        if (parser == null) {
          synchronized (SessionConfig3.class)  {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessage2.DefaultInstanceProviderLite(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      // Initialization is reported as always complete, and case 7 stores nothing.
      case 6: return (byte) 1;
      case 7: return null;
    }
    throw new UnsupportedOperationException();
  }

  public boolean hasTimestamp() { return (this.flags & 2) != 0; }
  public String getName() { return this.name; }
  public long getTimestamp() { return this.timestamp; }
  /**
   * Returns the internal list itself, while Builder.getItemsC wraps its list as unmodifiable.
   */
  public List<ItemA> getItemsA() { return this.itemsA; }
  public int getItemBCount() { return this.itemsB.size(); }
  public List<ListMessage> getItemsC() { return this.itemsC; }
  public boolean hasCount() { return (this.flags & 1) != 0; }
  public boolean isEnabled() { return this.enabled; }

  public static void clearItemsC(SessionConfig3 instance) {
    if (instance == null) throw null;
    instance.itemsC = EmptyLists.emptyList();
  }

  private SessionConfig3() {
    this.name = NativeBridge.___78(14375);
    this.itemsA = EmptyLists.emptyList();
    this.itemsB = EmptyLists.emptyList();
    this.itemsC = EmptyLists.emptyList();
    // label starts as the same string object as name.
    this.label = this.name;
    this.itemsD = EmptyLists.emptyList();
  }

  public ItemB getItemB(int index) {
    return this.itemsB.get(index);
  }

  public static final class Builder extends GeneratedMessage2.GeneratedBuilderLite<SessionConfig3, SessionConfig3.Builder> implements ConfigOrBuilder {
    public int getItemBCount() { return ((SessionConfig3) this.message).getItemBCount(); }
    public ItemB getItemB(int index) { return ((SessionConfig3) this.message).getItemB(index); }
    public List<ListMessage> getItemsC() { return Collections.unmodifiableList(((SessionConfig3) this.message).getItemsC()); }
    public SessionConfig3.Builder clearItemsC() {
      // When build has already run, copyOnWrite runs and isBuilt is cleared, so further edits
      // before the next build skip the copy.
      if (this.isBuilt) {
        copyOnWrite();
        this.isBuilt = false;
      }
      SessionConfig3.clearItemsC((SessionConfig3) this.message);
      return this;
    }

    public SessionConfig3.Builder setItemB(int index, ItemB.Builder value) {
      if (this.isBuilt) {
        copyOnWrite();
        this.isBuilt = false;
      }
      // The ItemB.Builder is built here and the resulting ItemB is stored, not the builder.
      SessionConfig3.setItemB((SessionConfig3) this.message, index, (ItemB) value.build());
      return this;
    }

    private Builder() {
      super(SessionConfig3.getDefaultInstance2());
    }

    public Builder(SessionConfigSwitchMap marker) {
      super(SessionConfig3.getDefaultInstance2());
    }
  }

  public static SessionConfig3.Builder newBuilder() {
    return (SessionConfig3.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static SessionConfig3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static SessionConfig3 getDefaultInstance2() {
    return DEFAULT_INSTANCE;
  }

  static {
    // Assigned in this last static block and then registered; PARSER stays null until case 5 first
    // runs.
    DEFAULT_INSTANCE = new SessionConfig3();
    GeneratedMessage2.registerDefaultInstance(SessionConfig3.class, DEFAULT_INSTANCE);
  }
}
