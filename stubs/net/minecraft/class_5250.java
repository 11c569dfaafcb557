// Stand-in for Minecraft 1.20.1's MutableText (class_5250): literal or translatable content, a colour and appended parts.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5250 implements class_2561 {
    /** The loaded language, which the console client fills; a translatable text without an entry shows its key. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String content;
    private final boolean translatable;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_124 formatting;

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder string = new StringBuilder(ownString());
        siblings.forEach(sibling -> string.append(sibling.getString()));
        return string.toString();
    }

    /** The console's chat form: each part led by its colour in braces; a part without one keeps its parent's. */
    public String toChat(class_124 parentFormatting) {
        class_124 colour = formatting != null ? formatting : parentFormatting;
        StringBuilder chat = new StringBuilder(colour != null ? "{" + colour.getName() + "}" : "");
        chat.append(ownString());
        siblings.forEach(sibling -> chat.append(((class_5250) sibling).toChat(colour)));
        return chat.toString();
    }

    private String ownString() {
        return translatable ? LANGUAGE.getOrDefault(content, content) : content;
    }
}
