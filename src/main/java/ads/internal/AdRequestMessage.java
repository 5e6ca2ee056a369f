/*
 * A lite protocol-buffer message that holds three strings and an integer list, with one shared
 * default instance registered when the class loads. Builders and parsing start from that default
 * instance, and dynamicMethod answers the runtime's numbered requests. The static helpers change a
 * given message directly and record field presence in bitField.
 */
package ads.internal;

public final class AdRequestMessage
extends LiteMessage
implements LiteMessageOrBuilder {
    private static final MessageParser DEFAULT_PARSER = new AdRequestMessageParser();
    private static final AdRequestMessage DEFAULT_INSTANCE = new AdRequestMessage();
    private String firstValue = "";
    private String secondValue = "";
    private String thirdValue = "";
    private ProtoList entries = IntList.EMPTY;
    private int bitField;

    public static AdRequestMessageBuilder newBuilder() {
        return (AdRequestMessageBuilder)((Object)DEFAULT_INSTANCE.createBuilder());
    }

    public static void setFirstValue(AdRequestMessage adRequestMessage, String string) {
        // Throws on a null value.
        string.getClass();
        // Bit 0 of bitField marks firstValue as explicitly set, even when the value is empty.
        adRequestMessage.bitField |= 1;
        adRequestMessage.firstValue = string;
    }

    @Override
    public final Object dynamicMethod(int operation, Object firstArg, Object secondArg) {
        // Operation codes start at 1, so operation 4 maps to case 3 and yields a fresh empty
        // message; codes outside 1 to 6 return null.
        switch (operation - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objectArray = new Object[]{"", "", EntryVerifier.INSTANCE, "", "", ""};
                return new MessageLayout(DEFAULT_INSTANCE, "", objectArray);
            }
            case 3: {
                return new AdRequestMessage();
            }
            case 4: {
                return new AdRequestMessageBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static AdRequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        LiteMessage.registerDefault(AdRequestMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * When the list is still immutable, such as the shared IntList.EMPTY, it is copied before the
     * first add so that the immutable list is never written to. Despite the name, the method also
     * appends value.
     */
    public static void ensureEntriesMutable(AdRequestMessage adRequestMessage, int value) {
        ProtoList protoList = adRequestMessage.entries;
        if (!((AbstractProtoList)protoList).isMutable) {
            adRequestMessage.entries = LiteMessage.mutableCopy(protoList);
        }
        ((IntList)adRequestMessage.entries).add(value);
    }
}
