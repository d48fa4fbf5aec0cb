// MarketContentFragment's statements of another version (see README: left out): quotes.CategoryItemsPage exists nowhere.
import quotes.CategoryItemsPage

// onCreate, in the "pageType" branch:
                // Loaded in onCreate, before the view exists, so onCreateView can bind it at once.
                popularList = CategoryItemsPage.getInstance()
                    .getPopularData(pageType, symbolList)

// refreshQuotation, after the empty-symbols return:
        // The list is fetched again on every refresh. Icons and names are not rebound here, only
        // background and quotation.
        popularList = CategoryItemsPage.getInstance().getPopularData(pageType, symbolList)
