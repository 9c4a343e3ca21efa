/*
 * Message type holding a long timestamp, three int fields, four boolean flags and a repeated
 * EventInfo list that starts as an empty protobuf list. Its dispatch follows the same numbered
 * protocol as the other GeneratedMessage3 types: a new instance, a builder, field info, the
 * default instance and a lazily created shared parser. The last two cases return a fixed byte 1
 * and null.
 */
package app.core2;

import app.core.NativeBridge;

public final class DeviceInfoProto extends GeneratedMessage3<DeviceInfoProto, DeviceInfoProto.PerformanceStatsBuilder> implements MessageLiteMarker {

  private static final DeviceInfoProto DEFAULT_INSTANCE = new DeviceInfoProto();
  private static volatile MessageParser<DeviceInfoProto> PARSER;

  private int flags;
  private long timestamp_;
  private int batchSize_;
  private int count_;
  private boolean sampled_;
  private boolean retried_;
  private boolean failed_;
  private boolean cached_;
  private ImmutableCollectionList<EventInfo> events_ = EmptyProtobufList.emptyList();

  public static DeviceInfoProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private DeviceInfoProto() {
  }

  @Override
  public final Object dispatch(int method, Object arg1, Object arg2) {
    switch (MethodToInvoke.switchMap[method - 1]) {
      case 1:
        return new DeviceInfoProto();
      case 2:
        return new PerformanceStatsBuilder(null);
      case 3:
        // Besides the string entries, the info array holds DefaultInstance.INSTANCE and
        // EventInfo.class, the class of the events list elements.
        Object[] objects = new Object[]{
          NativeBridge.___78(31399), NativeBridge.___78(31400), NativeBridge.___78(31401), DefaultInstance.INSTANCE, NativeBridge.___78(31402),
          NativeBridge.___78(31403), NativeBridge.___78(31404), NativeBridge.___78(31405), NativeBridge.___78(31406),
          NativeBridge.___78(31407), EventInfo.class};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        MessageParser<DeviceInfoProto> parser = PARSER;
        if (parser == null) {
          // The second null check inside the lock stops two threads that both saw null from each
          // creating a parser.
          synchronized (DeviceInfoProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessage3.DefaultInstanceProvider<DeviceInfoProto>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case 6:
        return (byte) 1;
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    GeneratedMessage3.registerDefaultInstance(DeviceInfoProto.class, DEFAULT_INSTANCE);
  }

  public static final class PerformanceStatsBuilder
      extends GeneratedMessage3.GeneratedBuilder<DeviceInfoProto, PerformanceStatsBuilder> implements MessageLiteMarker {
    /**
     * The argument is ignored; dispatch passes null, and every builder starts from the default
     * instance.
     */
    public PerformanceStatsBuilder(MethodToInvoke ignore) {
      super(DeviceInfoProto.getDefaultInstance());
    }
  }

}
