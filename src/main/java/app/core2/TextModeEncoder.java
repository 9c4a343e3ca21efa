package app.core2;

/** Text encodation of Data Matrix: like C40 but with lower case in the basic set. */
public final class TextModeEncoder extends Code39Base {

    @Override
    public int getGuardLength() {
        return 2;
    }

    @Override
    public int appendChar(char c, StringBuilder sb) {
        // The basic set takes one value each: space 3, digits 4 to 13, lower case 14 to 39, so 'a'
        // gives 14.
        if (c == ' ') {
            sb.append('\3');
            return 1;
        }
        if (c >= '0' && c <= '9') {
            sb.append((char) (c - 48 + 4));
            return 1;
        }
        if (c >= 'a' && c <= 'z') {
            sb.append((char) (c - 97 + 14));
            return 1;
        }
        // Other characters take a shift value (0, 1 or 2) and then their index in that set, two
        // values in all.
        if (c < ' ') {
            sb.append('\0').append(c);
            return 2;
        }
        // Each test relies on the ones above, so this one only sees 33 to 47.
        if (c <= '/') {
            sb.append('\1').append((char) (c - 33));
            return 2;
        }
        if (c <= '@') {
            sb.append('\1').append((char) (c - 58 + 15));
            return 2;
        }
        if (c >= '[' && c <= '_') {
            sb.append('\1').append((char) (c - 91 + 22));
            return 2;
        }
        if (c == '`') {
            sb.append('\2').append((char) 0);
            return 2;
        }
        if (c <= 'Z') {
            sb.append('\2').append((char) (c - 65 + 1));
            return 2;
        }
        if (c <= 127) {
            sb.append('\2').append((char) (c - 123 + 27));
            return 2;
        }
        // Above 127, the pair 1, 30 comes before the character less 128: 200 becomes 72 ('H'),
        // four values in all.
        sb.append("\1\u001e");
        return 2 + appendChar((char) (c - 128), sb);
    }
}
