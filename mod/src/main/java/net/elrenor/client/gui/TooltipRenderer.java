/*
 * Registers, on the client mod bus, a tooltip renderer for BondTooltipComponent. The renderer
 * draws a light-purple header and then one 18-px row per entry: the bond name, a full-width colon,
 * and the translated combination sentence split around its two placeholders. The item icon and the
 * rarity-coloured item name fill the first placeholder and the skill name fills the second. The
 * width and height methods add up the same layout, so the tooltip box fits what is drawn.
 */
package net.elrenor.client.gui;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.tooltip.BondTooltipComponent;

@Mod.EventBusSubscriber(modid = "thip", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TooltipRenderer
{

    @SubscribeEvent
    public static void registerClientTooltipComponents(RegisterClientTooltipComponentFactoriesEvent event)
    {
        event.register(BondTooltipComponent.class, BondClientTooltipComponent::new);
    }

    private record BondClientTooltipComponent(BondTooltipComponent component) implements ClientTooltipComponent
    {
        private static final int ROW_HEIGHT = 18;
        /**
         * These positional format markers split the translated sentence into a prefix, a middle
         * and a suffix around the item and the skill.
         */
        private static final String ITEM_PLACEHOLDER = "%1$s";
        private static final String SKILL_PLACEHOLDER = "%2$s";

        @Override
        public int m_142103_()
        {
            // 12 px for the header plus 18 per entry, so two entries give 48.
            return 12 + component.entries().size() * ROW_HEIGHT;
        }

        @Override
        public int m_142069_(Font font)
        {
            int width = font.m_92852_(Component.m_237115_("item.thip.bond.tooltip"));
            String[] textParts = getCombinationTooltipTextParts();

            for (BondTooltipComponent.Entry entry : component.entries())
            {
                // Sums the same pieces in the same order as the draw loop, with 18 px for the
                // icon, so any change to the layout there must be mirrored here.
                int rowWidth = font.m_92852_(entry.bondName()) + font.m_92895_("：") + font.m_92895_(textParts[0]) + ROW_HEIGHT + font.m_92852_(entry.stack().m_41786_()) + font.m_92895_(textParts[1]) + font.m_92852_(entry.skillName()) + font.m_92895_(textParts[2]);
                width = Math.max(width, rowWidth);
            }

            return width;
        }

        @Override
        public void m_183452_(Font font, int x, int y, GuiGraphics guiGraphics)
        {
            guiGraphics.m_280614_(font, Component.m_237115_("item.thip.bond.tooltip").m_130940_(ChatFormatting.LIGHT_PURPLE), x, y, 0xFFFFFF, false);

            String[] textParts = getCombinationTooltipTextParts();
            int rowY = y + 12;

            for (BondTooltipComponent.Entry entry : component.entries())
            {
                // Text is drawn 4 px below the row top, while the item icon is drawn at rowY
                // itself.
                int textY = rowY + 4;
                int drawX = x;

                guiGraphics.m_280614_(font, entry.bondName().m_6881_(), drawX, textY, 0xFFFFFF, false);
                drawX += font.m_92852_(entry.bondName());

                guiGraphics.m_280056_(font, "：", drawX, textY, 0xAAAAAA, false);
                drawX += font.m_92895_("：");

                guiGraphics.m_280056_(font, textParts[0], drawX, textY, 0xAAAAAA, false);
                drawX += font.m_92895_(textParts[0]);

                guiGraphics.m_280203_(entry.stack(), drawX, rowY);
                // The icon takes a full row height of horizontal space before the item name
                // begins.
                drawX += ROW_HEIGHT;

                Component itemName = entry.stack().m_41786_();
                Rarity rarity = entry.stack().m_41791_();

                // A copy of the name is styled with the stack's rarity value f_43022_, then drawn.
                guiGraphics.m_280614_(font, itemName.m_6881_().m_130940_(rarity.f_43022_), drawX, textY, 0xFFFFFF, false);
                drawX += font.m_92852_(itemName);

                guiGraphics.m_280056_(font, textParts[1], drawX, textY, 0xAAAAAA, false);
                drawX += font.m_92895_(textParts[1]);

                guiGraphics.m_280614_(font, entry.skillName(), drawX, textY, 0xFFFFFF, false);
                drawX += font.m_92852_(entry.skillName());

                guiGraphics.m_280056_(font, textParts[2], drawX, textY, 0xAAAAAA, false);

                rowY += ROW_HEIGHT;
            }
        }

        /**
         * Fetches the translation on every call. For example, "Use %1$s to unlock %2$s." splits
         * into "Use ", " to unlock " and ".".
         */
        private String[] getCombinationTooltipTextParts()
        {
            String text = Language.m_128107_().m_6834_("item.thip.combination_skill.tooltip");

            int itemIndex = text.indexOf(ITEM_PLACEHOLDER);
            int skillIndex = text.indexOf(SKILL_PLACEHOLDER);

            // If either placeholder is missing or the skill placeholder comes first, the fallback
            // is empty text around a single space between item and skill.
            if (itemIndex < 0 || skillIndex < 0 || itemIndex > skillIndex)
            {
                return new String[]{"", " ", ""};
            }

            return new String[]{
                    text.substring(0, itemIndex),
                    text.substring(itemIndex + ITEM_PLACEHOLDER.length(), skillIndex),
                    text.substring(skillIndex + SKILL_PLACEHOLDER.length())
            };
        }
    }
}
