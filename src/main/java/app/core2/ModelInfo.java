/*
 * Message type with a string name, whose initial value comes from NativeBridge, and an int
 * version. Like the other GeneratedMessage3 types, it keeps one registered default instance. Its
 * dispatch, however, maps request numbers through FieldKind.switchMap instead of MethodToInvoke.
 */
package app.core2;

import app.core.NativeBridge;

public final class ModelInfo extends GeneratedMessage3<ModelInfo, ModelInfo.ModelInfoBuilder> implements MessageLiteMarker {

  private static final ModelInfo DEFAULT_INSTANCE = new ModelInfo();
  private static volatile MessageParser<ModelInfo> PARSER;

  private int flags;
  private String name_ = NativeBridge.___78(28403);
  private int version_;

  public static ModelInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private ModelInfo() {
  }

  @Override
  public final Object dispatch(int method, Object arg1, Object arg2) {
    // method must be at least 1, or switchMap[method - 1] throws ArrayIndexOutOfBoundsException.
    switch (FieldKind.switchMap[method - 1]) {
      case 1:
        return new ModelInfo();
      case 2:
        return new ModelInfoBuilder(null);
      case 3:
        Object[] objects = new Object[]{
          NativeBridge.___78(28404), NativeBridge.___78(28405), NativeBridge.___78(28406)};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        MessageParser<ModelInfo> parser = PARSER;
        if (parser == null) {
          synchronized (ModelInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessage3.DefaultInstanceProvider<ModelInfo>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case 6:
        // Case 6 answers with the constant byte 1 and case 7 with null, whatever the arguments.
        return (byte) 1;
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    GeneratedMessage3.registerDefaultInstance(ModelInfo.class, DEFAULT_INSTANCE);
  }

  public static final class ModelInfoBuilder
      extends GeneratedMessage3.GeneratedBuilder<ModelInfo, ModelInfoBuilder> implements MessageLiteMarker {
    /**
     * The FieldKind argument is unused; construction always begins from the default instance.
     */
    public ModelInfoBuilder(FieldKind ignore) {
      super(ModelInfo.getDefaultInstance());
    }
  }

}
