scrsbtn|ButtonWrapper|root|
scrspnl|PanelWrapper|root|
scrslblname|LabelWrapper|scrspnl|
scrslblprice|LabelWrapper|scrspnl|
