// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.util.text;

public class StringTextComponent implements ITextComponent {
    private final String text;
    private TextFormatting color;

    public StringTextComponent(String text) {
        this.text = text;
    }

    public StringTextComponent func_240699_a_(TextFormatting color) {
        this.color = color;
        return this;
    }

    public TextFormatting getColor() {
        return color;
    }

    @Override
    public String getString() {
        return text;
    }
}
